// Stand-in for Minecraft (an entity: id, UUID, type, position, motion, rotation, box, tags, NBT save/load).
package net.minecraft.world.entity;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.DoubleTag;
import net.minecraft.nbt.FloatTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.StringTag;
import net.minecraft.nbt.Tag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.scores.Team;

public class Entity {
    private static final AtomicInteger NEXT_ID = new AtomicInteger(1);
    public enum RemovalReason { KILLED, DISCARDED, UNLOADED_TO_CHUNK, CHANGED_DIMENSION }

    protected final EntityType<?> type;
    private Level level;
    private int id = NEXT_ID.getAndIncrement();
    private UUID uuid = UUID.randomUUID();
    private double x, y, z;
    public double f_19854_, f_19855_, f_19856_, f_19790_, f_19791_, f_19792_;
    private Vec3 deltaMovement = new Vec3(0, 0, 0);
    private float yRot, xRot;
    public float f_19859_, f_19860_;
    private AABB bb = new AABB(0, 0, 0, 0, 0, 0);
    private EntityDimensions dimensions;
    public int f_19797_;
    private RemovalReason removalReason;
    private final Set<String> tags = new HashSet<>();
    public boolean f_19794_, f_19812_, f_19864_;
    public float f_19789_;
    public final SynchedEntityData f_19804_;
    private boolean noGravity, invulnerable, onGround, sprinting, shiftKeyDown;
    private int remainingFireTicks, ticksFrozen;
    private Component customName;
    private Pose pose = Pose.STANDING;

    public Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
        this.dimensions = type == null ? EntityDimensions.m_20395_(0.6f, 1.8f) : type.dimensions;
        this.f_19804_ = new SynchedEntityData(this);
        m_8097_();
        m_6034_(0, 0, 0);
    }

    protected void m_8097_() {}
    public void m_7350_(EntityDataAccessor<?> key) {}
    public SynchedEntityData m_20088_() { return f_19804_; }
    public SynchedEntityData getEntityData() { return f_19804_; }

    public int m_19879_() { return id; }
    public int getId() { return id; }
    public void m_20234_(int id) { this.id = id; }
    // As a Bukkit hybrid server patches it: the entity's Bukkit view (a player's is a Bukkit player). Typed Object so
    // that a player's override needs no Bukkit class to load where Bukkit is not installed.
    public Object getBukkitEntity() { return new org.bukkit.entity.Entity(this); }
    public UUID m_20148_() { return uuid; }
    public UUID getUUID() { return uuid; }
    public String m_20149_() { return uuid.toString(); }
    public String getStringUUID() { return m_20149_(); }
    public void m_20084_(UUID uuid) { this.uuid = uuid; }
    public EntityType<?> m_6095_() { return type; }
    public EntityType<?> getType() { return type; }
    public Level m_9236_() { return level; }
    public Level level() { return level; }
    public void setLevel(Level level) { this.level = level; }

    public Vec3 m_20182_() { return new Vec3(x, y, z); }
    public Vec3 position() { return m_20182_(); }
    public double m_20185_() { return x; }
    public double m_20186_() { return y; }
    public double m_20189_() { return z; }
    public double getX() { return x; }
    public double getY() { return y; }
    public double getZ() { return z; }
    public float m_20192_() { return dimensions.f_20378_ * 0.85f; }
    public double m_20188_() { return y + m_20192_(); }
    public double getEyeY() { return m_20188_(); }
    public Vec3 m_146892_() { return new Vec3(x, m_20188_(), z); }
    public Vec3 getEyePosition() { return m_146892_(); }
    public Vec3 m_20299_(float partialTicks) {
        double px = f_19854_ + (x - f_19854_) * partialTicks, py = f_19855_ + (y - f_19855_) * partialTicks, pz = f_19856_ + (z - f_19856_) * partialTicks;
        return new Vec3(px, py + m_20192_(), pz);
    }
    public Vec3 getEyePosition(float partialTicks) { return m_20299_(partialTicks); }
    public BlockPos m_20183_() { return new BlockPos((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z)); }
    public BlockPos blockPosition() { return m_20183_(); }

    public void m_6034_(double x, double y, double z) {
        this.x = x; this.y = y; this.z = z;
        float w = dimensions.f_20377_ / 2;
        bb = new AABB(x - w, y, z - w, x + w, y + dimensions.f_20378_, z + w);
    }
    public void setPos(double x, double y, double z) { m_6034_(x, y, z); }
    public void m_146884_(Vec3 pos) { m_6034_(pos.f_82479_, pos.f_82480_, pos.f_82481_); }
    public void setPos(Vec3 pos) { m_146884_(pos); }
    public void m_6027_(double x, double y, double z) { m_7678_(x, y, z, yRot, xRot); }
    public void teleportTo(double x, double y, double z) { m_6027_(x, y, z); }
    public void m_7678_(double x, double y, double z, float yRot, float xRot) {
        m_6034_(x, y, z);
        f_19854_ = f_19790_ = x; f_19855_ = f_19791_ = y; f_19856_ = f_19792_ = z;
        m_146922_(yRot); m_146926_(xRot); f_19859_ = yRot; f_19860_ = xRot;
    }
    public void moveTo(double x, double y, double z, float yRot, float xRot) { m_7678_(x, y, z, yRot, xRot); }

    public Vec3 m_20184_() { return deltaMovement; }
    public Vec3 getDeltaMovement() { return deltaMovement; }
    public void m_20256_(Vec3 v) { deltaMovement = v; }
    public void setDeltaMovement(Vec3 v) { m_20256_(v); }
    public void m_20334_(double x, double y, double z) { m_20256_(new Vec3(x, y, z)); }
    public void setDeltaMovement(double x, double y, double z) { m_20334_(x, y, z); }

    public float m_146908_() { return yRot; }
    public float m_146909_() { return xRot; }
    public float getYRot() { return yRot; }
    public float getXRot() { return xRot; }
    public void m_146922_(float yRot) { this.yRot = yRot; }
    public void m_146926_(float xRot) { this.xRot = xRot; }
    public void setYRot(float yRot) { m_146922_(yRot); }
    public void setXRot(float xRot) { m_146926_(xRot); }
    protected void m_19915_(float yRot, float xRot) { m_146922_(yRot % 360.0f); m_146926_(xRot % 360.0f); }
    public float m_6080_() { return 0; }
    public float getYHeadRot() { return m_6080_(); }
    public Vec3 m_20154_() { return m_20252_(1.0f); }
    public Vec3 getLookAngle() { return m_20154_(); }
    public Vec3 m_20252_(float partialTicks) { return viewVector(xRot, yRot); }
    public Vec3 getViewVector(float partialTicks) { return m_20252_(partialTicks); }
    protected static Vec3 viewVector(float xRot, float yRot) {
        double p = Math.toRadians(xRot), w = Math.toRadians(-yRot);
        return new Vec3(Math.sin(w) * Math.cos(p), -Math.sin(p), Math.cos(w) * Math.cos(p));
    }
    public Direction m_6350_() { return new Direction[] {Direction.SOUTH, Direction.WEST, Direction.NORTH, Direction.EAST}[(int) Math.floor(yRot / 90.0 + 0.5) & 3]; }
    public Direction getDirection() { return m_6350_(); }

    public AABB m_20191_() { return bb; }
    public AABB getBoundingBox() { return bb; }
    public void m_20011_(AABB bb) { this.bb = bb; }
    public Pose m_20089_() { return pose; }
    public void m_20124_(Pose pose) { this.pose = pose; }
    public EntityDimensions m_6972_(Pose pose) { return type == null ? dimensions : type.dimensions; }
    public void m_6210_() { dimensions = m_6972_(pose); m_6034_(x, y, z); }
    public float m_20205_() { return dimensions.f_20377_; }
    public float m_20206_() { return dimensions.f_20378_; }

    public double m_20238_(Vec3 v) { double dx = x - v.f_82479_, dy = y - v.f_82480_, dz = z - v.f_82481_; return dx * dx + dy * dy + dz * dz; }
    public double distanceToSqr(Vec3 v) { return m_20238_(v); }
    public double m_20275_(double px, double py, double pz) { return m_20238_(new Vec3(px, py, pz)); }
    public double m_20280_(Entity e) { return m_20238_(e.m_20182_()); }
    public double distanceToSqr(Entity e) { return m_20280_(e); }
    public float m_20270_(Entity e) { return (float) Math.sqrt(m_20280_(e)); }
    public float distanceTo(Entity e) { return m_20270_(e); }

    public boolean m_213877_() { return removalReason != null; }
    public boolean isRemoved() { return m_213877_(); }
    public RemovalReason m_146911_() { return removalReason; }
    public void m_142687_(RemovalReason reason) {
        if (removalReason != null) return;
        removalReason = reason;
        if (level != null) level.removeEntity(this);
    }
    public void m_146870_() { m_142687_(RemovalReason.DISCARDED); }
    public void discard() { m_146870_(); }
    public void m_6074_() { m_142687_(RemovalReason.KILLED); }
    public void onAddedToWorld() {}
    public void onRemovedFromWorld() {}
    public boolean m_6084_() { return !m_213877_(); }
    public boolean isAlive() { return m_6084_(); }

    public boolean m_5833_() { return false; }
    public boolean m_6087_() { return false; }
    public boolean m_5829_() { return false; }
    public boolean m_6094_() { return false; }
    public boolean m_6051_() { return true; }
    public boolean m_20147_() { return invulnerable; }
    public void m_20331_(boolean b) { invulnerable = b; }
    public boolean m_6673_(DamageSource source) { return m_213877_() || invulnerable; }
    public boolean m_6469_(DamageSource source, float amount) { return false; }
    public boolean hurt(DamageSource source, float amount) { return m_6469_(source, amount); }
    public boolean m_20068_() { return noGravity; }
    public void m_20242_(boolean b) { noGravity = b; }
    public boolean m_20096_() { return onGround; }
    public boolean onGround() { return onGround; }
    public void m_6853_(boolean b) { onGround = b; }
    public boolean m_20142_() { return sprinting; }
    public void m_6858_(boolean b) { sprinting = b; }
    public boolean m_6047_() { return shiftKeyDown; }
    public boolean isCrouching() { return shiftKeyDown; }
    public boolean m_6144_() { return shiftKeyDown; }
    public void m_20260_(boolean b) { shiftKeyDown = b; }
    public Entity m_20202_() { return null; }
    public int m_20094_() { return remainingFireTicks; }
    public void m_7311_(int ticks) { remainingFireTicks = ticks; }
    public boolean m_6060_() { return remainingFireTicks > 0; }
    public int m_146888_() { return ticksFrozen; }
    public void m_146917_(int ticks) { ticksFrozen = ticks; }

    public Component m_7755_() { return customName != null ? customName : Component.m_237113_(type == null ? "entity" : type.toString()); }
    public Component getName() { return m_7755_(); }
    public Component m_5446_() { return m_7755_(); }
    public void m_6593_(Component name) { customName = name; }
    public String m_6302_() { return m_20149_(); }
    public String getScoreboardName() { return m_6302_(); }
    public Team m_5647_() { return level == null ? null : level.m_6188_().m_83500_(m_6302_()); }
    public Team getTeam() { return m_5647_(); }

    public Set<String> m_19880_() { return tags; }
    public boolean m_20049_(String tag) { return tags.size() < 1024 && tags.add(tag); }
    public boolean addTag(String tag) { return m_20049_(tag); }
    public boolean m_20137_(String tag) { return tags.remove(tag); }

    public void m_8119_() { m_6075_(); }
    public void tick() { m_8119_(); }
    public void m_6075_() {
        f_19854_ = x; f_19855_ = y; f_19856_ = z; f_19859_ = yRot; f_19860_ = xRot;
        if (remainingFireTicks > 0) {
            // Burning hurts once a second
            if (remainingFireTicks % 20 == 0 && !level.f_46443_) m_6469_(new DamageSource(level.m_9598_().m_175515_(Registries.DAMAGE_TYPE)
                    .m_203636_(ResourceKey.create(Registries.DAMAGE_TYPE, new ResourceLocation("minecraft", "on_fire"))).get()), 1.0f);
            remainingFireTicks--;
        }
    }
    protected void moveByDelta(double drag, double gravity) {
        f_19790_ = x; f_19791_ = y; f_19792_ = z;
        if (!noGravity && gravity != 0) deltaMovement = new Vec3(deltaMovement.f_82479_, deltaMovement.f_82480_ - gravity, deltaMovement.f_82481_);
        m_6034_(x + deltaMovement.f_82479_, y + deltaMovement.f_82480_, z + deltaMovement.f_82481_);
        deltaMovement = deltaMovement.m_82490_(drag);
    }

    protected void m_7378_(CompoundTag tag) {}
    protected void m_7380_(CompoundTag tag) {}
    public CompoundTag m_20240_(CompoundTag tag) {
        tag.put("Pos", doubles(x, y, z));
        tag.put("Motion", doubles(deltaMovement.f_82479_, deltaMovement.f_82480_, deltaMovement.f_82481_));
        ListTag rot = new ListTag(); rot.add(FloatTag.valueOf(yRot)); rot.add(FloatTag.valueOf(xRot)); tag.put("Rotation", rot);
        tag.putUUID("UUID", uuid);
        tag.putShort("Fire", (short) remainingFireTicks);
        tag.putBoolean("NoGravity", noGravity); tag.putBoolean("Invulnerable", invulnerable); tag.putBoolean("OnGround", onGround);
        if (!tags.isEmpty()) { ListTag l = new ListTag(); for (String t : tags) l.add(StringTag.valueOf(t)); tag.put("Tags", l); }
        m_7380_(tag);
        return tag;
    }
    private static ListTag doubles(double... v) { ListTag l = new ListTag(); for (double d : v) l.add(DoubleTag.valueOf(d)); return l; }
    public CompoundTag saveWithoutId(CompoundTag tag) { return m_20240_(tag); }
    public void m_20258_(CompoundTag tag) {
        ListTag pos = tag.getList("Pos", Tag.TAG_DOUBLE), mot = tag.getList("Motion", Tag.TAG_DOUBLE), rot = tag.getList("Rotation", Tag.TAG_FLOAT);
        if (rot.size() == 2) { m_146922_(rot.getFloat(0)); m_146926_(rot.getFloat(1)); }
        if (pos.size() == 3) m_7678_(pos.getDouble(0), pos.getDouble(1), pos.getDouble(2), yRot, xRot);
        if (mot.size() == 3) m_20334_(mot.getDouble(0), mot.getDouble(1), mot.getDouble(2));
        if (tag.hasUUID("UUID")) uuid = tag.getUUID("UUID");
        remainingFireTicks = tag.getShort("Fire");
        noGravity = tag.getBoolean("NoGravity"); invulnerable = tag.getBoolean("Invulnerable"); onGround = tag.getBoolean("OnGround");
        if (tag.contains("Tags")) { tags.clear(); ListTag l = tag.getList("Tags", Tag.TAG_STRING); for (int i = 0; i < l.size(); i++) tags.add(l.getString(i)); }
        m_7378_(tag);
    }
    public void load(CompoundTag tag) { m_20258_(tag); }
    public boolean m_20223_(CompoundTag tag) { if (m_213877_()) return false; tag.putString("id", String.valueOf(type)); m_20240_(tag); return true; }
    public boolean m_20086_(CompoundTag tag) { return m_20223_(tag); }

    @Override public String toString() { return getClass().getSimpleName() + "[" + id + " " + type + " " + x + "," + y + "," + z + "]"; }
}

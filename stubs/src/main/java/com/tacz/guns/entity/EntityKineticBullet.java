// Stand-in for TaCZ (its bullet entity: flies by its velocity, hits the first entity or block on its path, hurts, stops).
package com.tacz.guns.entity;

import com.tacz.guns.api.event.common.EntityHurtByGunEvent;
import com.tacz.guns.resource.pojo.data.gun.BulletData;
import com.tacz.guns.resource.pojo.data.gun.GunData;
import com.tacz.guns.util.block.BlockRayTrace;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;

public class EntityKineticBullet extends Projectile {
    public static final EntityType<EntityKineticBullet> TYPE = new EntityType<>("tacz:bullet", null, EntityDimensions.m_20395_(0.0625f, 0.0625f));
    private ResourceLocation ammoId, gunId, gunDisplayId;
    private float damage, speed, gravity, friction = 0.01f, explosionDamage, explosionRadius;
    private boolean explosion, isTracerAmmo;
    private int explosionDelayCount, life;

    public EntityKineticBullet(Level level, LivingEntity shooter, ItemStack gunItem, ResourceLocation ammoId, ResourceLocation gunId,
                               ResourceLocation gunDisplayId, boolean isTracerAmmo, GunData gunData, BulletData bulletData) {
        super(TYPE, level);
        this.ammoId = ammoId;
        this.gunId = gunId;
        this.gunDisplayId = gunDisplayId;
        this.isTracerAmmo = isTracerAmmo;
        this.damage = bulletData.getDamageAmount();
        this.speed = bulletData.getSpeed();
        this.gravity = bulletData.getGravity();
        this.life = bulletData.getLifeSecond() * 20;
        m_5602_(shooter);
        m_6034_(shooter.m_20185_(), shooter.m_20188_() - 0.1, shooter.m_20189_());
    }

    public ResourceLocation getGunId() { return gunId; }
    public ResourceLocation getAmmoId() { return ammoId; }
    public float getDamage(Vec3 hitVec) { return damage; }

    @Override
    public void m_8119_() {
        m_6075_();
        if (m_9236_().f_46443_ || m_213877_()) return;
        if (f_19797_ > life) { m_146870_(); return; }
        Vec3 from = m_20182_(), to = from.m_82549_(m_20184_());
        BlockHitResult block = BlockRayTrace.rayTraceBlocks(m_9236_(), new ClipContext(from, to, ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, this));
        Vec3 end = block.m_6662_() == HitResult.Type.MISS ? to : block.m_82450_();
        EntityHitResult entity = findEntity(from, end);
        if (entity != null) onHitEntity(entity, from, end);
        else if (block.m_6662_() != HitResult.Type.MISS) onHitBlock(block, from, to);
        if (m_213877_()) return;
        Vec3 next = m_20182_().m_82549_(m_20184_()); // on from where the hit left it (a deflection moves and turns it)
        m_6034_(next.f_82479_, next.f_82480_, next.f_82481_);
        m_20256_(m_20184_().m_82490_(1 - friction).m_82520_(0, -gravity, 0));
    }

    public void tick() { m_8119_(); }

    private EntityHitResult findEntity(Vec3 from, Vec3 to) {
        EntityHitResult best = null;
        double bestDist = Double.MAX_VALUE;
        AABB path = new AABB(from.f_82479_, from.f_82480_, from.f_82481_, to.f_82479_, to.f_82480_, to.f_82481_).m_82400_(1.0);
        for (Entity e : m_9236_().m_6249_(this, path, e -> e != m_19749_() && e.m_6087_() && !(e instanceof EntityKineticBullet))) {
            Vec3 hit = e.m_20191_().m_82400_(0.3).m_82371_(from, to).orElse(null);
            if (hit != null && from.m_82557_(hit) < bestDist) { bestDist = from.m_82557_(hit); best = new EntityHitResult(e, hit); }
        }
        return best;
    }

    protected void onHitEntity(EntityHitResult result, Vec3 startVec, Vec3 endVec) {
        Entity target = result.m_82443_();
        LivingEntity attacker = m_19749_() instanceof LivingEntity l ? l : null;
        EntityHurtByGunEvent.Pre pre = new EntityHurtByGunEvent.Pre(this, target, attacker, gunId, damage, false);
        if (MinecraftForge.EVENT_BUS.post(pre)) return;
        target.m_6469_(new DamageSource(null, this, attacker), pre.getBaseAmount());
        MinecraftForge.EVENT_BUS.post(new EntityHurtByGunEvent.Post(this, target, attacker, gunId, pre.getBaseAmount(), pre.isHeadShot()));
        m_146870_();
    }

    protected void onHitBlock(BlockHitResult result, Vec3 startVec, Vec3 endVec) {
        m_146884_(result.m_82450_());
        m_146870_();
    }
}

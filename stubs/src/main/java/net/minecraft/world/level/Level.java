// Stand-in for Minecraft (a level: entities by id, blocks by position (air by default), weather, time; ticks its entities).
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.Registry;
import net.minecraft.core.RegistryAccess;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraft.world.scores.Scoreboard;

public class Level {
    public static final ResourceKey<Registry<Level>> DIMENSION_REGISTRY = ResourceKey.createRegistryKey(new ResourceLocation("dimension"));
    public static final ResourceKey<Level> f_46428_ = ResourceKey.create(DIMENSION_REGISTRY, new ResourceLocation("overworld"));
    public static final ResourceKey<Level> OVERWORLD = f_46428_;

    public final boolean f_46443_;
    public final boolean isClientSide;
    private final ResourceKey<Level> dimension;
    private final RegistryAccess registryAccess;
    protected final Map<Integer, Entity> entities = new LinkedHashMap<>();
    private final Map<Long, BlockState> blocks = new HashMap<>();
    private final Scoreboard scoreboard;
    private long gameTime, dayTime;
    private boolean raining, thundering;

    public Level(boolean clientSide, ResourceKey<Level> dimension, RegistryAccess registryAccess, Scoreboard scoreboard) {
        this.f_46443_ = this.isClientSide = clientSide;
        this.dimension = dimension;
        this.registryAccess = registryAccess == null ? new RegistryAccess() : registryAccess;
        this.scoreboard = scoreboard == null ? new Scoreboard() : scoreboard;
    }
    public Level(boolean clientSide) { this(clientSide, f_46428_, null, null); }

    public ResourceKey<Level> m_46472_() { return dimension; }
    public ResourceKey<Level> dimension() { return dimension; }
    public RegistryAccess m_9598_() { return registryAccess; }
    public RegistryAccess registryAccess() { return registryAccess; }
    public Scoreboard m_6188_() { return scoreboard; }
    public Scoreboard getScoreboard() { return scoreboard; }
    public MinecraftServer m_7654_() { return null; }
    public MinecraftServer getServer() { return m_7654_(); }
    public boolean isClientSide() { return f_46443_; }

    public BlockState m_8055_(BlockPos pos) { return blocks.getOrDefault(pos.m_121878_(), Blocks.f_50016_.m_49966_()); }
    public BlockState getBlockState(BlockPos pos) { return m_8055_(pos); }
    public boolean m_7731_(BlockPos pos, BlockState state, int flags) {
        if (state == null || state.m_60795_()) blocks.remove(pos.m_121878_()); else blocks.put(pos.m_121878_(), state);
        return true;
    }
    public boolean setBlock(BlockPos pos, BlockState state, int flags) { return m_7731_(pos, state, flags); }
    public boolean m_46597_(BlockPos pos, BlockState state) { return m_7731_(pos, state, 3); }
    public boolean setBlockAndUpdate(BlockPos pos, BlockState state) { return m_46597_(pos, state); }
    public boolean m_46961_(BlockPos pos, boolean drop) { boolean had = !m_8055_(pos).m_60795_(); m_7731_(pos, null, 3); return had; }
    public boolean destroyBlock(BlockPos pos, boolean drop) { return m_46961_(pos, drop); }
    public boolean m_46859_(BlockPos pos) { return m_8055_(pos).m_60795_(); }
    public FluidState m_6425_(BlockPos pos) { return m_8055_(pos).m_60819_(); }
    public FluidState getFluidState(BlockPos pos) { return m_6425_(pos); }

    public boolean m_7967_(Entity entity) {
        entity.setLevel(this);
        entities.put(entity.m_19879_(), entity);
        entity.onAddedToWorld();
        return true;
    }
    public boolean addFreshEntity(Entity entity) { return m_7967_(entity); }
    public void removeEntity(Entity entity) {
        if (entities.get(entity.m_19879_()) == entity) { entities.remove(entity.m_19879_()); entity.onRemovedFromWorld(); }
    }
    public Entity m_6815_(int id) { return entities.get(id); }
    public Entity getEntity(int id) { return m_6815_(id); }
    public Iterable<Entity> getAllEntities() { return new ArrayList<>(entities.values()); }

    public List<Entity> m_6249_(Entity except, AABB box, Predicate<? super Entity> predicate) {
        List<Entity> out = new ArrayList<>();
        for (Entity e : entities.values())
            if (e != except && !e.m_213877_() && e.m_20191_().m_82381_(box) && (predicate == null || predicate.test(e))) out.add(e);
        return out;
    }
    public List<Entity> getEntities(Entity except, AABB box, Predicate<? super Entity> predicate) { return m_6249_(except, box, predicate); }
    public List<Entity> m_45933_(Entity except, AABB box) { return m_6249_(except, box, null); }
    public List<Entity> getEntities(Entity except, AABB box) { return m_45933_(except, box); }
    public <T extends Entity> List<T> m_6443_(Class<T> type, AABB box, Predicate<? super T> predicate) {
        List<T> out = new ArrayList<>();
        for (Entity e : m_6249_(null, box, null)) if (type.isInstance(e) && (predicate == null || predicate.test(type.cast(e)))) out.add(type.cast(e));
        return out;
    }
    public <T extends Entity> List<T> m_45976_(Class<T> type, AABB box) { return m_6443_(type, box, null); }
    public <T extends Entity> List<T> getEntitiesOfClass(Class<T> type, AABB box) { return m_45976_(type, box); }

    public BlockHitResult m_45547_(ClipContext ctx) {
        Vec3 from = ctx.m_45702_(), to = ctx.m_45693_();
        Vec3 d = to.m_82546_(from);
        double len = d.m_82553_();
        int steps = (int) Math.ceil(len * 16) + 1;
        long last = Long.MIN_VALUE;
        for (int i = 0; i <= steps; i++) {
            Vec3 p = from.m_82549_(d.m_82490_((double) i / steps));
            BlockPos pos = new BlockPos((int) Math.floor(p.f_82479_), (int) Math.floor(p.f_82480_), (int) Math.floor(p.f_82481_));
            if (pos.m_121878_() == last) continue;
            last = pos.m_121878_();
            BlockState state = m_8055_(pos);
            BlockHitResult hit = m_45558_(from, to, pos, ctx.m_45694_(state, this, pos), state);
            if (hit == null) hit = ctx.m_45698_(state.m_60819_(), this, pos).m_83220_(from, to, pos);
            if (hit != null) return hit;
        }
        return BlockHitResult.m_82426_(to, Direction.m_122366_(-d.f_82479_, -d.f_82480_, -d.f_82481_), new BlockPos((int) Math.floor(to.f_82479_), (int) Math.floor(to.f_82480_), (int) Math.floor(to.f_82481_)));
    }
    public BlockHitResult clip(ClipContext ctx) { return m_45547_(ctx); }
    public BlockHitResult m_45558_(Vec3 from, Vec3 to, BlockPos pos, VoxelShape shape, BlockState state) { return shape.m_83220_(from, to, pos); }

    public long m_46467_() { return gameTime; }
    public long getGameTime() { return gameTime; }
    public long m_46468_() { return dayTime; }
    public long getDayTime() { return dayTime; }
    public void setDayTime(long time) { dayTime = time; }
    public boolean m_46471_() { return raining; }
    public boolean isRaining() { return raining; }
    public boolean m_46470_() { return thundering; }
    public boolean isThundering() { return thundering; }
    public void setWeather(boolean raining, boolean thundering) { this.raining = raining || thundering; this.thundering = thundering; }

    public void tick() {
        gameTime++; dayTime++;
        for (Entity e : new ArrayList<>(entities.values())) {
            if (e.m_213877_()) continue;
            e.f_19797_++;
            e.m_8119_();
        }
    }
}

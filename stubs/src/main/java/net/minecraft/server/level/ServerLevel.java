// Stand-in for Minecraft (a server level: its server, players, entity tracking and saved data).
package net.minecraft.server.level;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.DimensionDataStorage;

public class ServerLevel extends Level {
    private final MinecraftServer server;
    private final ServerChunkCache chunkSource;
    private final DimensionDataStorage dataStorage;
    public final List<ParticleOptions> particles = new ArrayList<>();

    public ServerLevel(MinecraftServer server, ResourceKey<Level> dimension, File dataFolder) {
        super(false, dimension, server.m_206579_(), server.m_129896_());
        this.server = server;
        this.chunkSource = new ServerChunkCache(this);
        this.dataStorage = new DimensionDataStorage(dataFolder);
    }
    public ServerLevel(MinecraftServer server, ResourceKey<Level> dimension) { this(server, dimension, null); }

    @Override public MinecraftServer m_7654_() { return server; }
    public ServerChunkCache m_7726_() { return chunkSource; }
    public ServerChunkCache getChunkSource() { return chunkSource; }
    public DimensionDataStorage m_8895_() { return dataStorage; }
    public DimensionDataStorage getDataStorage() { return dataStorage; }

    public List<ServerPlayer> m_6907_() {
        List<ServerPlayer> out = new ArrayList<>();
        for (Entity e : entities.values()) if (e instanceof ServerPlayer p) out.add(p);
        return out;
    }
    public List<ServerPlayer> players() { return m_6907_(); }
    public Entity m_8791_(UUID id) { for (Entity e : entities.values()) if (e.m_20148_().equals(id)) return e; return null; }
    public Entity getEntity(UUID id) { return m_8791_(id); }
    public <T extends ParticleOptions> int m_8767_(T type, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
        particles.add(type);
        return m_6907_().size();
    }
    public Iterable<Entity> m_8583_() { return getAllEntities(); }

    @Override public boolean m_7967_(Entity entity) {
        super.m_7967_(entity);
        chunkSource.f_8325_.m_140199_(entity);
        return true;
    }
    @Override public void removeEntity(Entity entity) {
        super.removeEntity(entity);
        chunkSource.f_8325_.m_140331_(entity);
    }
}

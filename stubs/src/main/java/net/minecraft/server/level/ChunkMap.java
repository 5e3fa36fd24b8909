// Stand-in for Minecraft (a level's entity trackers and the players that see a chunk).
package net.minecraft.server.level;

import it.unimi.dsi.fastutil.ints.Int2ObjectMap;
import it.unimi.dsi.fastutil.ints.Int2ObjectOpenHashMap;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.ChunkPos;

public class ChunkMap {
    public static class TrackedEntity {
        final ServerEntity serverEntity;
        final Entity entity;
        private int range;
        public TrackedEntity(ServerEntity serverEntity, Entity entity, int range) { this.serverEntity = serverEntity; this.entity = entity; this.range = range; }
    }

    private final ServerLevel level;
    private final Int2ObjectMap<TrackedEntity> entityMap = new Int2ObjectOpenHashMap<>();

    public ChunkMap(ServerLevel level) { this.level = level; }

    void m_140199_(Entity entity) { entityMap.put(entity.m_19879_(), new TrackedEntity(new ServerEntity(level, entity, 3), entity, 80)); }
    void m_140331_(Entity entity) { entityMap.remove(entity.m_19879_()); }

    public List<ServerPlayer> m_183262_(ChunkPos pos, boolean boundaryOnly) { return new ArrayList<>(level.m_6907_()); }
    public List<ServerPlayer> getPlayers(ChunkPos pos, boolean boundaryOnly) { return m_183262_(pos, boundaryOnly); }
}

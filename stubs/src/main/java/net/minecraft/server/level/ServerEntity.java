// Stand-in for Minecraft (the server's tracking of one entity: how often its updates are sent).
package net.minecraft.server.level;

import net.minecraft.world.entity.Entity;

public class ServerEntity {
    private final ServerLevel level;
    private final Entity entity;
    private final int updateInterval;

    public ServerEntity(ServerLevel level, Entity entity, int updateInterval) { this.level = level; this.entity = entity; this.updateInterval = updateInterval; }
    public int getUpdateInterval() { return updateInterval; }
}

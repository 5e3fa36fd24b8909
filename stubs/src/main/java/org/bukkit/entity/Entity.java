// Stand-in for Bukkit (an entity wrapping the game's entity, as a hybrid server's CraftEntity does).
package org.bukkit.entity;

public class Entity {
    private final net.minecraft.world.entity.Entity handle;

    public Entity(net.minecraft.world.entity.Entity handle) { this.handle = handle; }

    public net.minecraft.world.entity.Entity getHandle() { return handle; }
}

/*
 * Converts entities between the Minecraft and Bukkit forms, in both directions, by delegating to
 * the shared BukkitEntityBridge.INSTANCE.
 */
package group.taczexpands.dist;

import net.minecraft.world.entity.Entity;

public final class EntityBridge {
   public static final Entity toMinecraftEntity(org.bukkit.entity.Entity entity) {
      return BukkitEntityBridge.INSTANCE.getHandle(entity);
   }

   public static final org.bukkit.entity.Entity toBukkitEntity(Entity entity) {
      return BukkitEntityBridge.INSTANCE.getBukkitEntity(entity);
   }
}

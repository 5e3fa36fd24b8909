/*
 * Fills in PlaceholderAPI placeholders for a player.
 */
package group.taczexpands.dist

import me.clip.placeholderapi.PlaceholderAPI

import net.minecraft.world.entity.player.Player

object PlaceholderResolver {
    /**
     * The cast throws if the bridged entity is not a Bukkit Player.
     */
    fun replacePlaceholders(player: Player, text: String): String {
        return PlaceholderAPI.setPlaceholders(EntityBridge.toBukkitEntity(player) as org.bukkit.entity.Player, text)
    }
}

package group.taczexpands.dist

import org.bukkit.Bukkit

/** Whether MythicMobs is enabled on the hybrid server (callers check [ConfigFlags.isBukkitLoaded] first). */
object Settings {
    @JvmStatic
    fun isMythicMobsEnabled(): Boolean = try {
        Bukkit.getPluginManager().isPluginEnabled("MythicMobs")
    } catch (e: LinkageError) {
        false
    }
}

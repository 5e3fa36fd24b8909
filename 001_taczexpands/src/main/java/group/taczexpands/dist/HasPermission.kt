/*
 * Serializable condition, tagged HasPermission for polymorphic encoding, that matches a player
 * only when Bukkit is loaded and the bridge grants the stored node.
 */
package group.taczexpands.dist

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * 权限条件：检查玩家是否拥有指定权限节点
 * <p>
 * 未启用权限检查时返回 false。
 */
@Serializable
@SerialName("HasPermission")
data class HasPermission(val node: String) : Condition {
    override fun matches(context: PlayerEventContext): Boolean {
        if (ConfigFlags.INSTANCE.isBukkitLoaded()) {
            return BukkitEntityBridge.hasPlayerPermission(context.player, node)
        }
        return false
    }

    companion object {
        /**
         * Must stay declared before EXAMPLE because companion properties initialize top to bottom,
         * so EXAMPLE would otherwise index an unset array.
         */
        private val descriptorNames: Array<String> = initNames()
        val EXAMPLE = HasPermission(descriptorNames[0])

        private fun initNames(): Array<String> {
            return arrayOf(
                StringDecryptor.decrypt(
                    "KIqbirMz7u/A2zZB5W9a3U0Ruc2waEHRlbCEhQA4yXQ=",
                    longArrayOf(2553006861914805409L, 6424755662578823524L)
                )
            )
        }
    }
}

/*
 * Reports whether a server player is in a locked camera state. The result is true exactly when
 * CameraManager.getPlayerState(player).getLockEntity() is non-null.
 */
package group.taczexpands.dist

import net.minecraft.server.level.ServerPlayer
import net.minecraft.world.entity.Entity

/**
 * 玩家瞄准中变量（服务端逻辑）。
 *
 * 判定规则：
 * 1) 读取 CameraManager.getPlayerState(ServerPlayer).getLockEntity()
 * 2) getLockEntity() 返回非空 => true；为空 => false
 *
 * 实体不是 ServerPlayer 时抛出异常。
 */
class ScopedPlayerVariable internal constructor() :
    PropertyVariables.Variable(
        StringDecryptor.decrypt(
            "Df+d3w5dUZoZV+8RZ4BGkg==",
            longArrayOf(-1141410200188774653L, -1333450906637226333L)
        )
    ) {
    /**
     * Only a ServerPlayer is accepted; a null entity, or any other entity including a player
     * object that is not a ServerPlayer, throws a plain Exception instead of returning false.
     */
    override fun evaluate(context: PlayerEventContext, entity: Entity?): Boolean {
        val player = entity as? ServerPlayer ?: throw Exception(
            StringDecryptor.decrypt(
                "njkoCRE2537s6YAtp7k4kw==",
                longArrayOf(-5320834344460910981L, 2694845122000874366L)
            )
        )
        // The lock entity itself is discarded, and only whether it is present matters.
        return CameraManager.getPlayerState(player).getLockEntity() != null
    }
}

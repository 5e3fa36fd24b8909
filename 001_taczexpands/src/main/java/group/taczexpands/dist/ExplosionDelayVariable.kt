/*
 * Converts the context bullet's explosion delay from ticks to seconds by dividing by 20, and
 * ignores the entity argument.
 */
package group.taczexpands.dist

import group.taczexpands.server.mixin.accessor.IAccessorEntityKineticBullet
import net.minecraft.world.entity.Entity

/**
 * 爆炸延迟时长变量。
 *
 * 语义：返回子弹爆炸延迟的 tick 数除以 20（秒）：
 * - 子弹无法读取延迟时按 0 计算
 * - 没有子弹时抛出异常
 */
class ExplosionDelayVariable internal constructor() : PropertyVariables.Variable(
    StringDecryptor.decrypt(
        "Rjl7wi+VERKiY8fYOkOLXdWgYGTgtfenoBFTEux765k=",
        longArrayOf(4011581781798210696L, -6390843410056974615L)
    )
) {

    /**
     * A missing bullet throws, but a bullet without the accessor counts as 0 ticks, so it returns
     * 0.0 rather than -1.
     */
    override fun evaluate(context: PlayerEventContext, entity: Entity?): Float {
        val bullet = context.bullet ?: throw Exception(
            StringDecryptor.decrypt(
                "temAXNmAaA8iDZ6dcKBjAA==",
                longArrayOf(-7501976526234036553L, -786699575479128552L)
            )
        )
        // An Int divided by 20f gives a Float, so fractions survive: 30 ticks becomes 1.5 and 10
        // ticks becomes 0.5.
        return ((bullet as? IAccessorEntityKineticBullet)?.getExplosionDelayCount() ?: 0) / 20f
    }
}

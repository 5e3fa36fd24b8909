/*
 * Reads the explosion damage of the bullet held in the event context through the
 * IAccessorEntityKineticBullet accessor. The entity argument is ignored, and a missing bullet is
 * an error rather than -1.
 */
package group.taczexpands.dist

import group.taczexpands.server.mixin.accessor.IAccessorEntityKineticBullet
import net.minecraft.world.entity.Entity

/**
 * 爆炸伤害变量。
 *
 * 语义：返回子弹的爆炸伤害 IAccessorEntityKineticBullet.getExplosionDamage()。
 * - 子弹无法读取爆炸伤害时返回 -1
 * - 没有子弹时抛出异常
 */
class ExplosionDamageVariable internal constructor() :
    PropertyVariables.Variable(
        StringDecryptor.decrypt(
            "Wd4x4jxKbO5b5Jv/Ie7/t7raGY2v5z2W3qRdR3ShUMc=",
            longArrayOf(-9048897628154374697L, 5654661274323304719L)
        )
    ) {
    /**
     * A null context.bullet throws a plain Exception whose message comes from
     * StringDecryptor.decrypt; a bullet that is not an IAccessorEntityKineticBullet gives -1f
     * through the safe cast and the elvis.
     */
    override fun evaluate(context: PlayerEventContext, entity: Entity?): Float {
        val bullet = context.bullet ?: throw Exception(
            StringDecryptor.decrypt(
                "psCaQG3P9AqffgPJxdBAKQ==",
                longArrayOf(-8632279225152176417L, 2921272520585584220L)
            )
        )
        return (bullet as? IAccessorEntityKineticBullet)?.getExplosionDamage() ?: -1f
    }
}

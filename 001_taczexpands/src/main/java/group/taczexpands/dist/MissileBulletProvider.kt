/*
 * Tells whether the bullet in the event context is marked as a missile. It reads IAccessorBullet
 * extra data and then the extra holder from IAccessorBulletData. The entity argument is never
 * read.
 */
package group.taczexpands.dist

import group.taczexpands.common.accessor.IAccessorBulletData
import group.taczexpands.dist.PropertyVariables.Variable
import group.taczexpands.server.accessor.IAccessorBullet
import net.minecraft.world.entity.Entity

class MissileBulletProvider : Variable(strings[0]) {
    companion object {
        private lateinit var strings: Array<String>
        init {
            initStrings()
        }
        private fun initStrings() {
            strings = arrayOf(
                StringDecryptor.decrypt("L2TIK1GUUepDQLUe3PTrEA==", longArrayOf(7987442031020110301L, -7349464513561294436L)),
                StringDecryptor.decrypt("tTATNvRfsyt0c2Ug97jjkA==", longArrayOf(8759189959192697562L, 521398240879200286L))
            )
        }
    }
    override fun evaluate(context: PlayerEventContext, entity: Entity?): Boolean {
        // A context without a bullet throws with strings[1] as the message, so this must only be
        // evaluated where the context carries a bullet.
        val entityKineticBullet = context.bullet ?: throw Exception(strings[1])
        // A bullet that does not implement IAccessorBullet, or has no extra data or bullet data,
        // gives false rather than an error.
        val bullet = entityKineticBullet as? IAccessorBullet
        val bulletData = bullet?.`taczexpands$getBulletExtraData`()?.bulletData
        if (bulletData != null) {
            val bulletExtraHolder = IAccessorBulletData.getBulletExtraHolder(bulletData)
            return bulletExtraHolder.missileData.isMissile
        }
        return false
    }
}

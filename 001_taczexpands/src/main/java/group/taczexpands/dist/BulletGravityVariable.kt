package group.taczexpands.dist

import group.taczexpands.server.mixin.accessor.IAccessorEntityKineticBullet
import net.minecraft.world.entity.Entity

class BulletGravityVariable: PropertyVariables.Variable(
    StringDecryptor.decrypt("cffVKJfRiMtx7kKigjvlLw==", longArrayOf(-3414363026542878409L, 4174044717880269024L))
) {
    override fun evaluate(context: PlayerEventContext, entity: Entity?): Float {
        val bullet = context.bullet ?: throw Exception(
            StringDecryptor.decrypt("YnZ/d5pfRUFQBwB56Um/sw==", longArrayOf(-2030118267777259723L, -669511426330034111L))
        )
        return (bullet as? IAccessorEntityKineticBullet)?.gravity ?: -1.0F
    }
}

package group.taczexpands.dist

import group.taczexpands.server.mixin.accessor.IAccessorEntityKineticBullet
import net.minecraft.world.entity.Entity

class BulletExplosionVariable: PropertyVariables.Variable(
    StringDecryptor.decrypt("17h5XDf+ipzbtYp310xnBA==", longArrayOf(1868134220148555412L, 5752826944276961148L))
) {
    override fun evaluate(context: PlayerEventContext, entity: Entity?): Boolean {
        val bullet = context.bullet ?: throw Exception(
            StringDecryptor.decrypt("W823x9JWPSjQhNcniuaUpQ==", longArrayOf(7897011009584208476L, -3858774737260339261L))
        )
        return (bullet as? IAccessorEntityKineticBullet)?.explosion ?: false
    }
}

package group.taczexpands.dist

import group.taczexpands.dist.PropertyVariables.Variable
import group.taczexpands.server.mixin.accessor.IAccessorEntityKineticBullet

import net.minecraft.world.entity.Entity

class BulletFrictionVariable : Variable(strings[0]) {
    override fun evaluate(context: PlayerEventContext, entity: Entity?): Float? {
        val bullet = context.bullet ?: throw Exception(strings[1])
        val accessor = bullet as? IAccessorEntityKineticBullet
        
        return if (accessor != null) {
            accessor.getFriction()
        } else {
            -1f
        }
    }

    companion object {
        private val strings = arrayOf(
            StringDecryptor.decrypt("VrJMkjbMGJLrYF9IvcF4Pw==", longArrayOf(-8679021871300819498L, 6239587781658086279L)),
            StringDecryptor.decrypt("kBY6D3sxKjd0xpys6IEcKg==", longArrayOf(-3590774520178524667L, -5759368925263555036L))
        )
    }
}

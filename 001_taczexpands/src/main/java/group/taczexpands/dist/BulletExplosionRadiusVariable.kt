package group.taczexpands.dist

import group.taczexpands.server.mixin.accessor.IAccessorEntityKineticBullet

import net.minecraft.world.entity.Entity

class BulletExplosionRadiusVariable : PropertyVariables.Variable(
    StringDecryptor.decrypt("L3AEOLMmObmoo+Rxpa+5isTde50fxrCmWAlNlRQqplA=", longArrayOf(
        -596374014457341342L,
        8285732490374397837L
    ))
) {
    override fun evaluate(context: PlayerEventContext, entity: Entity?) = context.bullet.let {
        if (it == null) {
            throw Exception(StringDecryptor.decrypt("x4d4VsECV+3GVnTFilZnfw==", longArrayOf(
                6759668769983598279L,
                592381394893370588L
            )))
        }

        if (it is IAccessorEntityKineticBullet) {
            it.getExplosionRadius()
        } else {
            -1.0f
        }
    }
}

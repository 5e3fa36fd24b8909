package group.taczexpands.dist

import group.taczexpands.server.accessor.IAccessorBullet

import net.minecraft.world.entity.Entity

class BulletGeneratedVariable : PropertyVariables.Variable(
    StringDecryptor.decrypt("Hd/zLbiyaGwjJzyMxjTbDlz5Eyaewi9+4yUUyNuQQAo=", longArrayOf(
        -8377008672654184854L,
        -1701144589074065819L
    ))
) {
    override fun evaluate(context: PlayerEventContext, entity: Entity?) = context.bullet.let {
        if (it == null) {
            throw Exception(StringDecryptor.decrypt("inoEdjf6/zBF69IwNEpinQ==", longArrayOf(
                4915824727400410999L,
                -1758739121104203450L
            )))
        }

        (it as IAccessorBullet).`taczexpands$isGenerated`()
    }
}

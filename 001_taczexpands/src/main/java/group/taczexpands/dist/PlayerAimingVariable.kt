package group.taczexpands.dist

import net.minecraft.server.level.ServerPlayer
import net.minecraft.world.entity.Entity

class PlayerAimingVariable: PropertyVariables.Variable(
    StringDecryptor.decrypt("XAk/4nmBPvIVVYEu5ybdPA==", longArrayOf(-6310246953219833507L, 8492380044992757907L))
) {
    override fun evaluate(context: PlayerEventContext, entity: Entity?): Boolean {
        return CameraManager.getPlayerState((entity as? ServerPlayer)!!).isMoving
    }
}

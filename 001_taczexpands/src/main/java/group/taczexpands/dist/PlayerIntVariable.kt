package group.taczexpands.dist

import group.taczexpands.dist.PropertyVariables.Variable

import net.minecraft.server.level.ServerPlayer
import net.minecraft.world.entity.Entity

class PlayerIntVariable : Variable(strings[0]) {
    override fun evaluate(context: PlayerEventContext, entity: Entity?): Int? {
        val player = entity as? ServerPlayer ?: throw Exception(strings[1])
        return TargetHelper.getTotalExperience(player)
    }

    companion object {
        private val strings = arrayOf(
            StringDecryptor.decrypt("Cy84iJ8hqW1P5wCwxUcpFg==", longArrayOf(6945995317979212337L, -402177796606970098L)),
            StringDecryptor.decrypt("8kFWZx3eYtQpRrVukj9ZmQ==", longArrayOf(-6875343453649147280L, 4074891364693438523L))
        )
    }
}

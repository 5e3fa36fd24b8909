package group.taczexpands.dist

import group.taczexpands.dist.PropertyVariables.Variable

import net.minecraft.server.level.ServerPlayer
import net.minecraft.world.entity.Entity

class FoodLevelVariable : Variable(strings[0]) {
    override fun evaluate(context: PlayerEventContext, entity: Entity?): Int? {
        val player = entity as? ServerPlayer
        return player!!.m_36324_().m_38702_()
    }

    companion object {
        private val strings = arrayOf(
            StringDecryptor.decrypt("qLUU94/vI3RUBgrdND68nQ==", longArrayOf(8623246175135733531L, 8532732533352197053L))
        )
    }
}

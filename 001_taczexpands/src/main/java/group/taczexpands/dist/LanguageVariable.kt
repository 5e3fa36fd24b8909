package group.taczexpands.dist

import group.taczexpands.dist.PropertyVariables.Variable

import net.minecraft.server.level.ServerPlayer
import net.minecraft.world.entity.Entity

class LanguageVariable : Variable(strings[0]) {
    override fun evaluate(context: PlayerEventContext, entity: Entity?): String? {
        val player = entity as? ServerPlayer
        return player!!.language
    }

    companion object {
        private val strings = arrayOf(
            StringDecryptor.decrypt("rA7UaQeLVs2M9YnoaX0bHA==", longArrayOf(9006189778411763211L, 7496979112248681088L))
        )
    }
}

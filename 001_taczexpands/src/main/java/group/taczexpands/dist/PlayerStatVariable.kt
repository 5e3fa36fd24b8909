package group.taczexpands.dist

import group.taczexpands.dist.PropertyVariables.Variable

import net.minecraft.server.level.ServerPlayer
import net.minecraft.world.entity.Entity

class PlayerStatVariable : Variable(strings[0]) {
    override fun evaluate(context: PlayerEventContext, entity: Entity?): Int? {
        val player = entity as? ServerPlayer ?: throw Exception(strings[1])
        return CameraManager.getPlayerState(player).getLockTime()
    }

    companion object {
        private val strings = arrayOf(
            StringDecryptor.decrypt("/pjb/onx5LSDLlW9wlDgxg==", longArrayOf(2531191300826373423L, 7481643053875557753L)),
            StringDecryptor.decrypt("VTVRTbFlvEGA8gmXBOA4Fg==", longArrayOf(-3898095627739545005L, 3910030845354950271L))
        )
    }
}

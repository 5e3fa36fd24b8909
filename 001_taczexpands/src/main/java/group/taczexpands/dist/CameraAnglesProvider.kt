package group.taczexpands.dist

import group.taczexpands.dist.Variables.Variable
import net.minecraft.server.level.ServerPlayer
import net.minecraft.world.entity.Entity

class CameraAnglesProvider : Variable(strings[0]) {
    companion object {
        private lateinit var strings: Array<String>
        init {
            initStrings()
        }
        private fun initStrings() {
            strings = arrayOf(
                StringDecryptor.decrypt("hlMIcIBoyLLjorlry+79Zw==", longArrayOf(-5531903525509124245L, -1156789527761091276L)),
                StringDecryptor.decrypt("Av+Gh3oD4BFHAVubKssIZg==", longArrayOf(-5818102615914813930L, 6676781137032627191L))
            )
        }
    }
    override fun getValue(context: PlayerEventContext, entity: Entity?): Array<Float?> {
        val e = entity ?: throw Exception(strings[1])
        if (e is ServerPlayer) {
            val oTvG = MissileGuidance.getTvGuidancePlayers()[e]
            if (oTvG != null && oTvG.yaw != null && oTvG.pitch != null) {
                return arrayOfNulls<Float>(2).apply {
                    set(0, oTvG.yaw)
                    set(1, oTvG.pitch)
                }
            }

            val camera = CameraManager.getCameraState(e).clientCamera
            if(camera!=null) return arrayOfNulls<Float>(2).apply {
                set(0, camera.yaw)
                set(1, camera.pitch)
            }

        }
        return arrayOfNulls<Float>(2).apply {
            set(0, e.m_146908_())
            set(1, e.m_146909_())
        }
    }
}

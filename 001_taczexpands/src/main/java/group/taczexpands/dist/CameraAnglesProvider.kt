/*
 * Builds a two-slot Float array for an entity from the first source that is available. It tries TV
 * guidance from MissileGuidance first, then a camera from CameraManager, then the entity's own
 * m_146908_ and m_146909_ values. Only ServerPlayer viewers can use the first two sources; any
 * other entity goes straight to its own values.
 */
package group.taczexpands.dist

import group.taczexpands.dist.PropertyVariables.Variable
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
    override fun evaluate(context: PlayerEventContext, entity: Entity?): Array<Float?> {
        // A null entity throws with strings[1] as the message instead of returning a sentinel.
        val viewer = entity ?: throw Exception(strings[1])
        if (viewer is ServerPlayer) {
            val tvGuidance = MissileGuidance.getTvGuidancePlayers()[viewer]
            // Guidance is used only when both yaw and pitch are set; a half-filled entry falls
            // through to the camera check.
            if (tvGuidance != null && tvGuidance.yaw != null && tvGuidance.pitch != null) {
                return arrayOfNulls<Float>(2).apply {
                    set(0, tvGuidance.yaw)
                    set(1, tvGuidance.pitch)
                }
            }

            val camera = CameraManager.getPlayerState(viewer).camera
            if(camera!=null) return arrayOfNulls<Float>(2).apply {
                set(0, camera.yaw)
                set(1, camera.pitch)
            }

        }
        // The fallback puts m_146908_ in slot 0 and m_146909_ in slot 1, so both slots are always
        // filled here.
        return arrayOfNulls<Float>(2).apply {
            set(0, viewer.m_146908_())
            set(1, viewer.m_146909_())
        }
    }
}

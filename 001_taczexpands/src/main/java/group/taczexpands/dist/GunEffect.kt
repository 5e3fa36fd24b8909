package group.taczexpands.dist

import net.minecraft.client.Minecraft

// A rotation of the local player's view sent by the server (ActionPacket Rotate): by (yaw, pitch) or to (yaw, pitch).
class GunEffect(val yaw: Float, val pitch: Float, val absolute: Boolean) {
    fun apply() {
        val player = Minecraft.m_91087_().f_91074_ ?: return
        if (absolute) {
            player.m_146922_(yaw)
            player.m_146926_(pitch)
        } else {
            player.m_146922_(player.m_146908_() + yaw)
            player.m_146926_((player.m_146909_() + pitch).coerceIn(-90f, 90f))
        }
    }

    companion object {
        @JvmStatic
        fun create(yaw: Float, pitch: Float, absolute: Boolean): GunEffect? =
            if (yaw.isNaN() || pitch.isNaN()) null else GunEffect(yaw, pitch, absolute)

        // Applies the queued effects once (client tick).
        fun tick() {
            val effects = ShaderManager.getGunEffects()
            effects.forEach { it.apply() }
            effects.clear()
        }
    }
}

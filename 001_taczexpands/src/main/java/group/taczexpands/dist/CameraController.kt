package group.taczexpands.dist

import net.minecraft.client.Minecraft
import net.minecraftforge.client.event.ViewportEvent

// The client camera bound to an entity (a TV-guided bullet): locked to its own yaw and pitch, which the client sends to
// the server; unbound when the entity is gone.
object CameraController {
    private var yaw = 0f
    private var pitch = 0f
    private var locked = false
    private var playerTurn: Pair<Float, Float>? = null // the local player's yaw and pitch at the last tick while bound

    fun reset() {
        yaw = 0f
        pitch = 0f
        locked = false
        playerTurn = null
    }

    fun setYaw(value: Float) { yaw = value }
    fun setPitch(value: Float) { pitch = value }
    fun setLocked(value: Boolean) { locked = value }
    fun getYaw() = yaw
    fun getPitch() = pitch
    fun isLocked() = locked

    fun apply(event: ViewportEvent.ComputeCameraAngles) {
        if (!locked) return
        event.yaw = yaw
        event.pitch = pitch
    }

    // Client tick: the player's turning (mouse look still turns the local player) turns the bound camera; report the
    // camera angles while bound; unbind when the camera entity is gone.
    fun tick() {
        if (!locked) return
        val mc = Minecraft.m_91087_()
        val entity = mc.cameraEntity
        if (entity == null || entity === mc.f_91074_ || entity.m_213877_()) {
            reset()
            mc.cameraEntity = mc.f_91074_
            NetworkChannel.sendToServer(GunActionPacket(GunActionPacket.Action.UNBIND_CAMERA))
            return
        }
        val player = mc.f_91074_
        playerTurn?.let { (lastYaw, lastPitch) -> yaw += player.m_146908_() - lastYaw; pitch += player.m_146909_() - lastPitch }
        playerTurn = Pair(player.m_146908_(), player.m_146909_())
        NetworkChannel.sendToServer(GunActionPacket(GunActionPacket.Action.CAMERA, yaw, pitch))
    }
}

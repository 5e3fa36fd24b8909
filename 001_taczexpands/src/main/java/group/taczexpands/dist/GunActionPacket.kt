package group.taczexpands.dist

import net.minecraft.network.FriendlyByteBuf

// Client to server: an action key (or the TV-guidance camera angles).
class GunActionPacket(val action: Action, val yaw: Float = 0f, val pitch: Float = 0f) {
    enum class Action {
        ACTION_1, ACTION_2, ACTION_3, ACTION_4, SWITCH_UNDERBARREL, LASER, FLASHLIGHT, SHOOT_DOWN, SHOOT_RELEASE, CAMERA,
        UNBIND_CAMERA, INSPECT, RELEASE_HOOK, UPDATE_CLIENT_CAMERA, UNBIND_CLIENT_CAMERA
    }

    companion object {
        @JvmStatic
        fun encode(packet: GunActionPacket, buf: FriendlyByteBuf) {
            buf.m_130130_(packet.action.ordinal)
            buf.writeFloat(packet.yaw)
            buf.writeFloat(packet.pitch)
        }

        @JvmStatic
        fun decode(buf: FriendlyByteBuf) = GunActionPacket(Action.entries[buf.m_130242_()], buf.readFloat(), buf.readFloat())
    }
}

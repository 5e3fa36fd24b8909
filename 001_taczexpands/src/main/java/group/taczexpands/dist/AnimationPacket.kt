package group.taczexpands.dist

import net.minecraft.network.FriendlyByteBuf

// Server to client: plays or stops a gun animation on an extra track, or redirects a model part.
class AnimationPacket(
    val action: Action,
    val name: String,
    val track: Int = 0,
    val startTime: Float = 0f,
    val speed: Float = 1f,
    val transitionTime: Float = 0f,
    val redirectTarget: String = "",
) {
    enum class Action { PLAY, STOP, ADD_REDIRECT, REMOVE_REDIRECT }

    companion object {
        @JvmStatic
        fun encode(p: AnimationPacket, buf: FriendlyByteBuf) {
            buf.m_130130_(p.action.ordinal)
            buf.m_130070_(p.name)
            buf.writeInt(p.track)
            buf.writeFloat(p.startTime)
            buf.writeFloat(p.speed)
            buf.writeFloat(p.transitionTime)
            buf.m_130070_(p.redirectTarget)
        }

        @JvmStatic
        fun decode(buf: FriendlyByteBuf) = AnimationPacket(
            Action.entries[buf.m_130242_()], buf.m_130277_(), buf.readInt(), buf.readFloat(), buf.readFloat(), buf.readFloat(), buf.m_130277_()
        )
    }
}

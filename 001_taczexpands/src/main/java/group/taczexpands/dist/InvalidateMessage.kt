package group.taczexpands.dist

import net.minecraft.network.FriendlyByteBuf

// Server to client: sets or invalidates a client text variable, or switches a client render option.
class InvalidateMessage(val type: Type, val name: String, val value: String) {
    enum class Type { VARIABLE, INVALIDATE_VARIABLE, INVALIDATE_ALL_VARIABLE, UTIL_API, VOLATILE }

    companion object {
        @JvmStatic
        fun encode(msg: InvalidateMessage, buf: FriendlyByteBuf) {
            buf.m_130130_(msg.type.ordinal)
            buf.m_130070_(msg.name)
            buf.m_130070_(msg.value)
        }

        @JvmStatic
        fun decode(buf: FriendlyByteBuf) = InvalidateMessage(Type.entries[buf.m_130242_()], buf.m_130277_(), buf.m_130277_())
    }
}

package group.taczexpands.dist

import net.minecraft.network.FriendlyByteBuf

// Client to server: asks for the value of a text variable (answered with InvalidateMessage VARIABLE).
class VariablePacket(val name: String) {
    companion object {
        @JvmStatic
        fun encode(p: VariablePacket, buf: FriendlyByteBuf) { buf.m_130070_(p.name) }

        @JvmStatic
        fun decode(buf: FriendlyByteBuf) = VariablePacket(buf.m_130277_())
    }
}

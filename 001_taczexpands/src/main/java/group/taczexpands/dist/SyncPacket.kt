package group.taczexpands.dist

import net.minecraft.network.FriendlyByteBuf

// Server to client: one client state value (target entity, key, value, extra).
class SyncPacket(val target: Int, val key: String, val value: String, val extra: String) {
    companion object {
        @JvmStatic
        fun encode(p: SyncPacket, buf: FriendlyByteBuf) {
            buf.writeInt(p.target)
            buf.m_130070_(p.key)
            buf.m_130070_(p.value)
            buf.m_130070_(p.extra)
        }

        @JvmStatic
        fun decode(buf: FriendlyByteBuf) = SyncPacket(buf.readInt(), buf.m_130277_(), buf.m_130277_(), buf.m_130277_())
    }
}

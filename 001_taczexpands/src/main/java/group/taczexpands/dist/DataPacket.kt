package group.taczexpands.dist

import net.minecraft.network.FriendlyByteBuf

class DataPacket {
    val type: Int
    val data: ByteArray

    constructor(type: Int, data: ByteArray) {
        this.type = type
        this.data = data
    }
    companion object {
        @JvmStatic
        fun encode(packet: DataPacket, buf: FriendlyByteBuf) {
            buf.writeInt(packet.type)
            buf.m_130087_(packet.data)
        }
        @JvmStatic
        fun decode(buf: FriendlyByteBuf): DataPacket {
            return DataPacket(buf.readInt(), buf.m_130052_())
        }
    }
}

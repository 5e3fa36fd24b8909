package group.taczexpands.dist

import java.util.function.BiConsumer
import java.util.function.Function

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
        fun streamDecoder(): Function<FriendlyByteBuf, DataPacket> {
            return Function { buf ->
                decode(buf)
            }
        }
        @JvmStatic
        fun decode(buf: FriendlyByteBuf): DataPacket {
            return DataPacket(buf.readInt(), buf.m_130052_())
        }
        @JvmStatic
        fun encoder(): BiConsumer<DataPacket, FriendlyByteBuf> {
            return BiConsumer { packet, buf ->
                encode(packet, buf)
            }
        }
    }
}

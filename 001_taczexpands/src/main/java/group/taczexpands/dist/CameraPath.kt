package group.taczexpands.dist

import kotlinx.serialization.Serializable
import net.minecraft.network.FriendlyByteBuf

@Serializable
public data class CameraPath(
    val x: Double?,
    val y: Double?,
    val z: Double?,
    val yaw: Float?,
    val pitch: Float?,
    val roll: Float?,
    val durationMillis: Long,
    val coordinateType: CoordinateType,
) {
    public fun writeTo(buf: FriendlyByteBuf) {
        PacketCodecs.writeNullableDouble(buf, x)
        PacketCodecs.writeNullableDouble(buf, y)
        PacketCodecs.writeNullableDouble(buf, z)
        PacketCodecs.writeNullableFloat(buf, yaw)
        PacketCodecs.writeNullableFloat(buf, pitch)
        PacketCodecs.writeNullableFloat(buf, roll)
        buf.writeLong(durationMillis)
        buf.writeInt(coordinateType.ordinal)
    }

    public companion object {
        public fun readFrom(buf: FriendlyByteBuf): CameraPath = CameraPath(
            PacketCodecs.readNullableDouble(buf),
            PacketCodecs.readNullableDouble(buf),
            PacketCodecs.readNullableDouble(buf),
            PacketCodecs.readNullableFloat(buf),
            PacketCodecs.readNullableFloat(buf),
            PacketCodecs.readNullableFloat(buf),
            buf.readLong(),
            CoordinateType.entries[buf.readInt()],
        )
    }
}

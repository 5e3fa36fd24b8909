/*
 * Holds one camera path step (optional position and rotation, a duration and a coordinate type)
 * and encodes it to and from a network buffer field by field.
 */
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
        buf.writeNullableDouble(x)
        buf.writeNullableDouble(y)
        buf.writeNullableDouble(z)
        buf.writeNullableFloat(yaw)
        buf.writeNullableFloat(pitch)
        buf.writeNullableFloat(roll)
        buf.writeLong(durationMillis)
        // The enum is sent as its ordinal, so both sides must share the same order of
        // CoordinateType entries.
        buf.writeInt(coordinateType.ordinal)
    }

    public companion object {
        /**
         * Reads fields in exactly the order writeTo writes them; an ordinal outside
         * CoordinateType.entries throws IndexOutOfBoundsException.
         */
        public fun readFrom(buf: FriendlyByteBuf): CameraPath = CameraPath(
            buf.readNullableDouble(),
            buf.readNullableDouble(),
            buf.readNullableDouble(),
            buf.readNullableFloat(),
            buf.readNullableFloat(),
            buf.readNullableFloat(),
            buf.readLong(),
            CoordinateType.entries[buf.readInt()],
        )
    }
}

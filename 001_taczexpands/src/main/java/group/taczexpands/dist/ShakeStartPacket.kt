package group.taczexpands.dist

import net.minecraft.network.FriendlyByteBuf

// Server to client: starts a camera shake (`/taczexpands shake`; the argument names are the fields).
class ShakeStartPacket(
    val amplitudeYRot: Float,
    val amplitudeXRot: Float,
    val durationMillis: Long,
    val frequencyHz: Float,
    val randomness: Float,
    val dynamicPhaseOffset: Boolean,
    val phaseOffsetYRot: Float?,
    val phaseOffsetXRot: Float?,
) {
    companion object {
        @JvmStatic
        fun encode(p: ShakeStartPacket, buf: FriendlyByteBuf) {
            buf.writeFloat(p.amplitudeYRot)
            buf.writeFloat(p.amplitudeXRot)
            buf.writeLong(p.durationMillis)
            buf.writeFloat(p.frequencyHz)
            buf.writeFloat(p.randomness)
            buf.writeBoolean(p.dynamicPhaseOffset)
            buf.writeNullableFloat(p.phaseOffsetYRot)
            buf.writeNullableFloat(p.phaseOffsetXRot)
        }

        @JvmStatic
        fun decode(buf: FriendlyByteBuf) = ShakeStartPacket(
            buf.readFloat(), buf.readFloat(), buf.readLong(), buf.readFloat(), buf.readFloat(), buf.readBoolean(),
            buf.readNullableFloat(), buf.readNullableFloat()
        )
    }
}

package group.taczexpands.dist

import net.minecraft.network.FriendlyByteBuf
import net.minecraft.world.phys.Vec3

class SoundPacket {
    val action: String
    val group:  String
    val soundName:     String
    val sourceType:     Int
    val distance:       Int
    val volume: Float
    val pitch:  Float
    val mono:   Boolean
    val sourcePos:      Vec3
    val sourceEntityID: Int

    constructor(action: String, group: String, soundName: String, sourceType: Int, distance: Int,
                volume: Float, pitch: Float, mono: Boolean, sourcePos: Vec3, sourceEntityId: Int) {
        this.action         = action
        this.group          = group
        this.soundName      = soundName
        this.sourceType     = sourceType
        this.distance       = distance
        this.volume         = volume
        this.pitch          = pitch
        this.mono           = mono
        this.sourcePos      = sourcePos
        this.sourceEntityID = sourceEntityId
    }

    companion object {
        @JvmStatic
        fun encode(packet: SoundPacket, buf: FriendlyByteBuf) {
            buf.m_130070_(packet.action)
            buf.m_130070_(packet.group)
            buf.m_130070_(packet.soundName)
            buf.writeInt(packet.sourceType)
            buf.writeInt(packet.distance)
            buf.writeFloat(packet.volume)
            buf.writeFloat(packet.pitch)
            buf.writeBoolean(packet.mono)
            buf.writeDouble(packet.sourcePos.f_82479_)
            buf.writeDouble(packet.sourcePos.f_82480_)
            buf.writeDouble(packet.sourcePos.f_82481_)
            buf.writeInt(packet.sourceEntityID)
        }
        @JvmStatic
        fun decode(buf: FriendlyByteBuf): SoundPacket {
            val action = buf.m_130277_()
            val group  = buf.m_130277_()
            val soundName  = buf.m_130277_()
            val sourceType = buf.readInt()
            val distance   = buf.readInt()
            val volume = buf.readFloat()
            val pitch  = buf.readFloat()
            val mono   = buf.readBoolean()
            val sourcePos = Vec3(buf.readDouble(), buf.readDouble(), buf.readDouble())
            val sourceEntityId = buf.readInt()
            return SoundPacket(
                action, group, soundName, sourceType, distance,
                volume, pitch, mono, sourcePos, sourceEntityId
            )
        }
    }
}

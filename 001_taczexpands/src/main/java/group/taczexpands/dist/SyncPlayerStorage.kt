/*
 * Wraps a player's NBT storage tag so it can be sent from server to client. toPacket encodes the
 * whole object to JSON with JsonCodec, converts that text to bytes and places them in a DataPacket
 * with id 0x3.
 */
package group.taczexpands.dist

import kotlinx.serialization.Serializable
import kotlinx.serialization.encodeToString

import net.minecraft.nbt.CompoundTag

@Serializable
data class SyncPlayerStorage(@Serializable(with = CompoundTagKSerializer::class) val data: CompoundTag) {
    fun toPacket(): DataPacket {
        return DataPacket(0x3, JsonCodec.json.encodeToString(this).encodeToByteArray())
    }

    override fun hashCode(): Int {
        // The hash depends only on the tag.
        return data.hashCode()
    }

    override fun toString(): String {
        return "S2CSyncPlayerStorage(data=$data)"
    }
}

/** The Java [CompoundTagSerializer] as the Kotlin object the serialization plugin can name. */
object CompoundTagKSerializer : kotlinx.serialization.KSerializer<CompoundTag> by CompoundTagSerializer.INSTANCE

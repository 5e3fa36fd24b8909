package group.taczexpands.dist

import kotlinx.serialization.json.Json

// The JSON format of the messages carried in DataPacket.
object JsonCodec {
    val json = Json { ignoreUnknownKeys = true; encodeDefaults = true }
}

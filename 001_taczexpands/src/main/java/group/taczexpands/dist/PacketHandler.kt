package group.taczexpands.dist

import java.util.function.BiConsumer
import java.util.function.Supplier
import kotlinx.serialization.decodeFromString
import net.minecraft.client.Minecraft
import net.minecraftforge.network.NetworkEvent

object PacketHandler {
    @JvmStatic
    fun handlePacket(packet: DataPacket, ctx: Supplier<NetworkEvent.Context>) {
        val context = ctx.get()
        context.enqueueWork {
            when (packet.type) {
                1 -> {
                    val message = JsonCodec.json.decodeFromString<S2CSendCameraPath>(packet.data.decodeToString())
                    PacketRelay.syncState(message, ctx)
                }

                2 -> {
                    val world = Minecraft.m_91087_().f_91073_ ?: return@enqueueWork
                    val message = JsonCodec.json.decodeFromString<S2CSyncBullet>(packet.data.decodeToString())
                    message.applyToEntity(world)
                }
                
                3 -> {
                    val message = JsonCodec.json.decodeFromString<SyncPlayerStorage>(packet.data.decodeToString())
                    NbtDataStore.setData(message.data)
                }
            }
        }
        context.packetHandled = true
    }
    
    @JvmStatic
    fun createHandler(): BiConsumer<DataPacket, Supplier<NetworkEvent.Context>> {
        return BiConsumer { packet, ctx -> handlePacket(packet, ctx) }
    }
}

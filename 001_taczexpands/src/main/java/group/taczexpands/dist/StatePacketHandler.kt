package group.taczexpands.dist

import java.util.function.BiConsumer
import java.util.function.Supplier

import net.minecraftforge.network.NetworkEvent

object StatePacketHandler {
    @JvmStatic
    fun createHandler(): BiConsumer<SyncPacket, Supplier<NetworkEvent.Context>> {
        return BiConsumer { packet, ctxSupplier ->
            handle(packet, ctxSupplier)
        }
    }
    @JvmStatic
    fun handle(packet: SyncPacket, ctxSupplier: Supplier<NetworkEvent.Context>) {
        val ctx: NetworkEvent.Context = ctxSupplier.get()
        ctx.enqueueWork(Runnable {
            applyState(packet)
        })
        ctx.setPacketHandled(true)
    }

    private fun applyState(packet: SyncPacket) {
        ClientStateManager.applyState(packet.target, packet.key, packet.value, packet.extra)
    }
}

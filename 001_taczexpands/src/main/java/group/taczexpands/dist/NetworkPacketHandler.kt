/*
 * Receives a ShakeStartPacket, queues its handling on the work queue of the Forge network context,
 * and marks the packet handled at once. The queued task copies the packet's eight shake fields
 * into a ShakeEffect and passes it to ShaderManager.addShake, and createHandler wraps this path as
 * a BiConsumer.
 */
package group.taczexpands.dist

import java.util.function.BiConsumer
import java.util.function.Supplier
import net.minecraftforge.network.NetworkEvent

/**
 * 网络事件处理器，负责处理网络数据包接收和事件分发
 */
object NetworkPacketHandler {
    /**
     * 处理网络数据包
     */
    @JvmStatic
    fun handleNetworkPacket(packet: ShakeStartPacket, supplier: Supplier<NetworkEvent.Context>) {
        val context = supplier.get()
        context.enqueueWork {
            dispatchPacketEvent(packet)
        }
        // This is set straight after queuing, so it does not wait for the queued task to run.
        context.packetHandled = true
    }

    /**
     * 创建网络包处理的BiConsumer
     */
    @JvmStatic
    fun createHandler(): BiConsumer<ShakeStartPacket, Supplier<NetworkEvent.Context>> {
        return BiConsumer { packet, ctx -> handleNetworkPacket(packet, ctx) }
    }

    /**
     * 数据包事件调度逻辑
     */
    private fun dispatchPacketEvent(packet: ShakeStartPacket) {
        // 分发新网络数据包事件
        val shake = ShakeEffect(
            packet.amplitudeYRot,
            packet.amplitudeXRot,
            packet.durationMillis,
            packet.frequencyHz,
            packet.randomness,
            packet.dynamicPhaseOffset,
            packet.phaseOffsetYRot,
            packet.phaseOffsetXRot
        )
        ShaderManager.addShake(shake)
    }
}

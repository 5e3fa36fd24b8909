/*
 * Handles a SoundPacket by queuing handleSoundCommand on the Forge context's work queue, then
 * marking the packet handled right away. The queued step compares the packet's action with the two
 * strings in actionNames. The first match builds a SoundRequest and passes it to
 * ClientCleanup.playSound under the packet's group. The second calls ClientCleanup.stopSound for
 * that group, and any other action does nothing.
 */
package group.taczexpands.dist

import java.util.function.BiConsumer
import java.util.function.Supplier
import net.minecraft.client.Minecraft
import net.minecraft.sounds.SoundSource
import net.minecraftforge.network.NetworkEvent

/**
 * 网络事件处理器，负责处理网络数据包接收和事件分发
 */
object SoundPacketHandler {

    // 与 action 比较的常量
    private val actionNames: Array<String> = arrayOf(
        StringDecryptor.decrypt("NI6yLMJyGLbaP+K0KlOQmw==", longArrayOf(-1045924769539744155L, -8401614791726092093L)),
        StringDecryptor.decrypt("6ZdHe4Z9cOPiv7FsvQNUIA==", longArrayOf(1024576676778425958L, -7197136708656334734L))
    )

    /**
     * 处理网络数据包
     */
    @JvmStatic
    fun handleSoundPacket(packet: SoundPacket, supplier: Supplier<NetworkEvent.Context>) {
        val context = supplier.get()
        context.enqueueWork {
            handleSoundCommand(packet)
        }
        context.packetHandled = true
    }

    /**
     * 创建网络包处理的BiConsumer
     */
    @JvmStatic
    fun createHandler(): BiConsumer<SoundPacket, Supplier<NetworkEvent.Context>> {
        return BiConsumer { packet, ctx -> handleSoundPacket(packet, ctx) }
    }

    /**
     * SoundPacket 命令处理流程
     */
    private fun handleSoundCommand(packet: SoundPacket) {
        val action = packet.action

        when (action) {
            actionNames[0] -> {
                // 播放音效逻辑
                val localPlayer = Minecraft.m_91087_().f_91074_ ?: return
                // An out-of-range sourceType, such as -1 or a value past the last SoundSource,
                // gives null from getOrNull and falls back to PLAYERS.
                val soundSource = SoundSource.entries.getOrNull(packet.sourceType) ?: SoundSource.PLAYERS

                // A null resource location ends the handler with no sound.
                val soundLocation = net.minecraft.resources.ResourceLocation.m_135820_(packet.soundName) ?: return

                // The entity looked up by ID goes into the SoundRequest exactly as returned, with
                // no null check here.
                val sourceEntity = localPlayer.m_9236_().m_6815_(packet.sourceEntityID)
                val volume = packet.volume
                val pitch = packet.pitch
                val distance = packet.distance
                val mono = packet.mono
                val position = packet.sourcePos

                val group = packet.group

                ClientCleanup.playSound(
                    group,
                    SoundRequest(
                        soundSource,
                        volume,
                        pitch,
                        distance,
                        soundLocation,
                        mono,
                        position,
                        sourceEntity
                    )
                )
            }
            actionNames[1] -> {
                // 停止声音逻辑
                val group = packet.group
                // Stopping uses only the group, so every other packet field is ignored.
                ClientCleanup.stopSound(group)
            }
        }
    }
}

package group.taczexpands.dist

import java.util.function.BiConsumer
import java.util.function.Supplier

import net.minecraft.server.level.ServerPlayer
import net.minecraftforge.network.NetworkEvent

object VariableRequestHandler {
    private var strings = arrayOf<String>()
    init {
        initStrings()
    }
    @JvmStatic
    fun createHandler(): BiConsumer<VariablePacket, Supplier<NetworkEvent.Context>> {
        return BiConsumer { packet, ctxSupplier ->
            VariableRequestHandler.handle(packet, ctxSupplier)
        }
    }
    @JvmStatic
    fun handle(packet: VariablePacket, ctxSupplier: Supplier<NetworkEvent.Context>) {
        val ctx: NetworkEvent.Context = ctxSupplier.get()
        ctx.enqueueWork(Runnable {
            replyWithValue(ctx, packet)
        })
        ctx.setPacketHandled(true)
    }
    private fun replyWithValue(ctx: NetworkEvent.Context, packet: VariablePacket) {
        val player: ServerPlayer = ctx.getSender() ?: return
        val expr: String = packet.name
        var evaluated: String
        // Only names made of letters, digits and underscores are evaluated
        val isValidName: Boolean = expr.all { Character.isLetterOrDigit(it) || it == '_' }

        if (isValidName) {
            try {
                val context = PlayerEventContext(player)
                val solvedResult = ExpressionEvaluator.buildExpressionWithDefaults("str($expr)", context, player).evaluate()
                evaluated = solvedResult.stringValue
            } catch (ignored: Exception) {
                evaluated = strings[0]
            }
        } else {
            evaluated = strings[1]
        }
        PacketSender.sendToPlayer(InvalidateMessage(InvalidateMessage.Type.VARIABLE, packet.name, evaluated), player)
    }

    private fun initStrings() {
        strings = arrayOf(
            StringDecryptor.decrypt("y4zW10m0yvh5i7koIpDF0g==", longArrayOf(89390245802227272L, -3324571610097476317L)),
            StringDecryptor.decrypt("79F0hTdI8NRWVvNtyVdv5g==", longArrayOf(6614146273135267257L, 7315885272641549544L))
        )
    }
}

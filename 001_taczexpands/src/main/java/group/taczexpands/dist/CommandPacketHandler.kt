package group.taczexpands.dist

import java.util.function.BiConsumer
import java.util.function.Supplier

import net.minecraftforge.network.NetworkEvent

object CommandPacketHandler {
    private var strings = arrayOf<String>()
    init {
        initStrings()
    }
    @JvmStatic
    fun createHandler(): BiConsumer<InvalidateMessage, Supplier<NetworkEvent.Context>> {
        return BiConsumer { packet, ctxSupplier ->
            handle(packet, ctxSupplier)
        }
    }
    @JvmStatic
    fun handle(packet: InvalidateMessage, ctxSupplier: Supplier<NetworkEvent.Context>) {
        val ctx: NetworkEvent.Context = ctxSupplier.get()
        ctx.enqueueWork { this.dispatch(packet) }
        ctx.setPacketHandled(true)
    }
    private fun dispatch(pkt: InvalidateMessage) {
        when (pkt.type) {
            InvalidateMessage.Type.VARIABLE -> TextVariables.setVariable(pkt.name, pkt.value)
            InvalidateMessage.Type.INVALIDATE_VARIABLE -> TextVariables.invalidateVariable(pkt.name)
            InvalidateMessage.Type.INVALIDATE_ALL_VARIABLE -> TextVariables.invalidateAllVariables()
            InvalidateMessage.Type.UTIL_API -> {
                BedrockPartWalks.setUtilApiEnabled(pkt.name, pkt.value == strings[0])
            }
            InvalidateMessage.Type.VOLATILE -> {
                val volatileName = pkt.name
                if (volatileName == strings[1]) {
                    BedrockPartWalks.setVolatileEnabled(pkt.value == strings[2])
                } else if (volatileName == strings[3]) {
                    BedrockPartWalks.setVolatileOverride(pkt.value == strings[4])
                }
            }
        }
    }

    private fun initStrings() {
        strings = arrayOf(
            StringDecryptor.decrypt("TrVmmyjt0SWr/JO4i1yVQA==", longArrayOf(4860219268313263066L, 7547275019544305832L)),
            StringDecryptor.decrypt("id6WORthjKh9ISeoaiqBZg==", longArrayOf(-1822570980670816595L, -2317203820180520639L)),
            StringDecryptor.decrypt("zGqMAczV/dJk1PtEPOpngA==", longArrayOf(5653048196338696183L, 1264634554137125564L)),
            StringDecryptor.decrypt("Dt9irUQXh61K+DijOGQqFoUmefty1n+60WSr1VX9vCs=", longArrayOf(7650209228909924241L, -8839609825068926820L)),
            StringDecryptor.decrypt("HWSd2vzGdHjbPvTBXVMV7A==", longArrayOf(-7740290821459855844L, -2369314367335448341L))
        )
    }
}

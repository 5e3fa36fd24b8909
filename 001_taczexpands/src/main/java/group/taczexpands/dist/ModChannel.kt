package group.taczexpands.dist

import java.util.function.BiConsumer
import java.util.function.Supplier

import net.minecraft.resources.ResourceLocation
import net.minecraftforge.network.NetworkEvent
import net.minecraftforge.network.NetworkRegistry
import net.minecraftforge.network.simple.SimpleChannel

object ModChannel {
    private var strings = arrayOf<String>()
    init {
        initStrings()
    }
    val version: String = strings[0]
    var index = 0
    val channel: SimpleChannel
    init {
        channel = NetworkRegistry.newSimpleChannel(ResourceLocation(strings[1], strings[2]),
            { version },
            { v: String -> v == version },
            { v: String -> v == version })
    }
    private fun initStrings() {
        strings = arrayOf(
            StringDecryptor.decrypt("JknW3qPSiN+a9mAhM4/rgQ==", longArrayOf(-9042582593698143049L, 7140747256085761311L)),
            StringDecryptor.decrypt("ZlRkxT69U49RWyjRGXY1sA==", longArrayOf(4016427445135794649L, 4468121376497769175L)),
            StringDecryptor.decrypt("xsDZG5q6u52xOuEZjtZZMQ==", longArrayOf(7982137241253023669L, 6822815462531756667L))
        )
    }

    @JvmStatic
    fun <MSG> createHandler(): BiConsumer<MSG, Supplier<NetworkEvent.Context>> {
        return BiConsumer { msg, ctxSupplier -> handle(msg, ctxSupplier) }
    }

    @JvmStatic
    fun <MSG> handle(msg: MSG?, ctxSupplier: Supplier<NetworkEvent.Context>) {
        val ctx: NetworkEvent.Context = ctxSupplier.get()
        ctx.setPacketHandled(true)
    }
}

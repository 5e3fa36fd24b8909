package group.taczexpands.dist

import net.minecraft.server.packs.repository.RepositorySource
import net.minecraft.server.packs.resources.PreparableReloadListener
import net.minecraftforge.event.AddPackFindersEvent
import net.minecraftforge.event.AddReloadListenerEvent
import net.minecraftforge.eventbus.api.SubscribeEvent
import net.minecraftforge.fml.common.Mod
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent
import org.slf4j.Logger
import thedarkcolour.kotlinforforge.KotlinModLoadingContext

class PackDataCodec {
    init {
        INSTANCE = this
        LOGGER = LoggerProvider.logger

        val bus = Mod.EventBusSubscriber.Bus.FORGE.bus().get()
        bus.register(this)

        val mod = KotlinModLoadingContext.get()
        mod.getKEventBus().addListener(this::onCommonSetup)

        mod.getKEventBus().addListener(this::addPackSource)

        DataManager.initDelegate = {
            ResourceReloader.kr()
            init()
        }
    }

    companion object {
        lateinit var INSTANCE: PackDataCodec
        lateinit var LOGGER: Logger

        @JvmStatic
        fun getInstance(): PackDataCodec = INSTANCE
    }

    @SubscribeEvent
    fun registerReloadListener(event: AddReloadListenerEvent) {
        event.addListener(ResourceReloader as PreparableReloadListener)
    }

    fun onCommonSetup(event: FMLCommonSetupEvent) {
        try {
            NativeLoader2.INSTANCE.init()
        } catch (e: UnsatisfiedLinkError) {
            // native library is optional here
        }
    }

    external fun init(): Boolean

    external fun eC(input: ByteArray): ByteArray

    external fun rF(data: ByteArray): Boolean

    // Hands one expansion data file to the native side.
    fun loadData(data: ByteArray): Boolean = rF(data)

    fun addPackSource(event: AddPackFindersEvent) {
        event.addRepositorySource(ExtensionPackSource as RepositorySource)
    }
}

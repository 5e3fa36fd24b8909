package group.taczexpands.dist

import com.tacz.guns.api.TimelessAPI
import com.tacz.guns.init.ModItems
import group.taczexpands.common.accessor.IAccessorGunData
import kotlin.jvm.optionals.getOrNull
import net.minecraft.client.KeyMapping
import net.minecraft.client.Minecraft
import net.minecraft.resources.ResourceLocation
import net.minecraftforge.client.event.EntityRenderersEvent
import net.minecraftforge.client.event.RegisterClientReloadListenersEvent
import net.minecraftforge.client.event.RegisterGuiOverlaysEvent
import net.minecraftforge.client.event.RegisterKeyMappingsEvent
import net.minecraftforge.client.event.RenderLevelStageEvent
import net.minecraftforge.client.event.ViewportEvent
import net.minecraftforge.common.MinecraftForge
import net.minecraftforge.event.TickEvent
import net.minecraftforge.eventbus.api.SubscribeEvent
import net.minecraftforge.fml.ModLoadingContext
import net.minecraftforge.fml.config.ModConfig
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent
import net.minecraftforge.fml.loading.FMLEnvironment
import net.minecraftforge.fml.loading.FMLPaths
import thedarkcolour.kotlinforforge.KotlinModLoadingContext

// The client start: key mappings (the GunActionPacket action keys and the ammo wheel), configs, overlays, renderers,
// the shader reload listener, and the client tick, camera and level render (flashlights) handlers.
object ClientSetup {
    const val CATEGORY = "key.categories.taczexpands"

    val actionKeys: Map<GunActionPacket.Action, KeyMapping> = linkedMapOf(
        GunActionPacket.Action.ACTION_1 to KeyMapping("key.taczexpands.action_1", 90, CATEGORY),
        GunActionPacket.Action.ACTION_2 to KeyMapping("key.taczexpands.action_2", 88, CATEGORY),
        GunActionPacket.Action.ACTION_3 to KeyMapping("key.taczexpands.action_3", 67, CATEGORY),
        GunActionPacket.Action.ACTION_4 to KeyMapping("key.taczexpands.action_4", 86, CATEGORY),
        GunActionPacket.Action.LASER to KeyMapping("key.taczexpands.laser", 76, CATEGORY),
        GunActionPacket.Action.FLASHLIGHT to KeyMapping("key.taczexpands.flashlight", 78, CATEGORY),
        GunActionPacket.Action.SWITCH_UNDERBARREL to KeyMapping("key.taczexpands.switch_underbarrel", 66, CATEGORY),
        GunActionPacket.Action.INSPECT to KeyMapping("key.taczexpands.inspect", 73, CATEGORY),
        GunActionPacket.Action.RELEASE_HOOK to KeyMapping("key.taczexpands.release_hook", 72, CATEGORY),
    )
    val ammoWheelKey = KeyMapping("key.taczexpands.ammo_wheel", 71, CATEGORY)

    var registered = false
        private set

    // Called from the mod's constructor; does nothing outside the client, or when done already.
    fun register() {
        if (!FMLEnvironment.dist.isClient || registered) return
        registered = true
        val modBus = KotlinModLoadingContext.get().kEventBus
        modBus.addListener(::onRegisterKeyMappings)
        modBus.addListener(::onRegisterOverlays)
        modBus.addListener(::onRegisterRenderers)
        modBus.addListener(::onRegisterReloadListeners)
        modBus.addListener(::onClientSetup)
        ModLoadingContext.get().registerConfig(ModConfig.Type.CLIENT, ClientConfig.INSTANCE.clientConfig)
        MinecraftForge.EVENT_BUS.register(this)
    }

    fun onRegisterKeyMappings(event: RegisterKeyMappingsEvent) {
        actionKeys.values.forEach(event::register)
        event.register(ammoWheelKey)
    }

    fun onRegisterOverlays(event: RegisterGuiOverlaysEvent) {
        event.registerAboveAll("powder_snow_outline", PowderSnowOverlay.INSTANCE)
    }

    fun onRegisterRenderers(event: EntityRenderersEvent.RegisterRenderers) {
        event.registerEntityRenderer(ModEntities.delegatingLivingEntityType().get()) { GunEntityRenderer(it) }
    }

    fun onRegisterReloadListeners(event: RegisterClientReloadListenersEvent) {
        event.registerReloadListener(ReloadListener())
    }

    fun onClientSetup(event: FMLClientSetupEvent) {
        NbtDataStore.register()
        try {
            StateMachineReplacementConfig.loadConfig(FMLPaths.CONFIGDIR.get())
        } catch (e: Exception) { // TaCZ's pre-load config machinery: report, the client goes on with the defaults
            e.printStackTrace()
        }
    }

    // The ammo types the held gun accepts: its default ammo, then its extra ammo list.
    fun acceptedAmmo(): List<ResourceLocation> {
        val player = Minecraft.m_91087_().f_91074_ ?: return emptyList()
        val stack = player.m_21205_()
        val gun = ModItems.MODERN_KINETIC_GUN.get()
        if (stack.m_41720_() != gun) return emptyList()
        val gunData = TimelessAPI.getCommonGunIndex(gun.getGunId(stack)).getOrNull()?.gunData ?: return emptyList()
        return (listOf(gunData.ammoId) + IAccessorGunData.getExtraAmmoList(gunData, stack).map { it.ammoId }).distinct()
    }

    @SubscribeEvent
    fun onClientTick(event: TickEvent.ClientTickEvent) {
        if (event.phase != TickEvent.Phase.END) return
        val mc = Minecraft.m_91087_()
        if (mc.f_91074_ == null) return
        for ((action, key) in actionKeys) {
            while (key.m_90859_()) NetworkChannel.sendToServer(GunActionPacket(action))
        }
        while (ammoWheelKey.m_90859_()) {
            val ammo = acceptedAmmo()
            if (ammo.isNotEmpty() && mc.f_91080_ == null) mc.setScreen(AmmoWheelScreen(ammo))
        }
        PowderSnowOverlay.INSTANCE.tick()
        GunActionHandler.tick()
        GunEffect.tick()
        CameraController.tick()
    }

    @SubscribeEvent
    fun onRenderLevelStage(event: RenderLevelStageEvent) {
        if (event.stage == RenderLevelStageEvent.Stage.AFTER_LEVEL) FlashlightRenderer.renderFlashlights(event.partialTick, event.poseStack)
    }

    @SubscribeEvent
    fun onComputeCameraAngles(event: ViewportEvent.ComputeCameraAngles) {
        NetworkStateHandler.apply(event)
        ShaderManager.onComputeCameraAngles(event)
    }
}

package group.taczexpands.dist

import com.tacz.guns.api.TimelessAPI
import com.tacz.guns.api.item.attachment.AttachmentType
import com.tacz.guns.api.item.builder.AmmoItemBuilder
import com.tacz.guns.init.ModItems
import com.tacz.guns.resource.index.CommonAmmoIndex
import com.tacz.guns.resource.index.CommonAttachmentIndex
import com.tacz.guns.resource.index.CommonGunIndex
import com.tacz.guns.resource.pojo.data.attachment.AttachmentData
import com.tacz.guns.resource.pojo.data.gun.GunData
import group.taczexpands.common.accessor.IAccessorAttachmentData
import net.irisshaders.iris.uniforms.CapturedRenderingState
import net.irisshaders.iris.vertices.ImmediateState
import net.minecraft.client.Minecraft
import net.minecraft.client.gui.GuiGraphics
import net.minecraft.client.main.Main
import net.minecraft.resources.ResourceLocation
import net.minecraft.world.entity.EquipmentSlot
import net.minecraft.world.item.ItemStack
import net.minecraft.world.phys.Vec3
import net.minecraftforge.api.distmarker.Dist
import net.minecraftforge.fml.ModList
import net.minecraftforge.fml.ModLoadingContext
import net.minecraftforge.fml.loading.FMLEnvironment
import net.minecraftforge.network.NetworkDirection
import net.minecraftforge.server.StandInServer
import org.junit.jupiter.api.AfterAll
import org.junit.jupiter.api.Assertions.assertArrayEquals
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertNotEquals
import org.junit.jupiter.api.Assertions.assertNotNull
import org.junit.jupiter.api.Assertions.assertSame
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.BeforeAll
import org.junit.jupiter.api.Test
import java.lang.reflect.Modifier
import java.nio.file.Files

// Messages through the registered channel (each one encoded, decoded and handled on the other side, with equal
// fields), the camera shake from the command, and the client jobs on the stand-in client.
class NetworkClientTest {
    companion object {
        lateinit var host: StandInServer
        val mc: Minecraft get() = Minecraft.getInstance()

        @JvmStatic
        @BeforeAll
        fun start() {
            FMLEnvironment.dist = Dist.CLIENT
            host = StandInServer.start(Files.createTempDirectory("client"))
            host.echo = false
            if (!ClientSetup.registered) { // the mod was built by an earlier test as a dedicated server
                val ctx = ModLoadingContext.get()
                ctx.setActiveContainer(ModList.get().getModContainerById("taczexpands").get())
                ClientSetup.register()
                ctx.setActiveContainer(null)
            }
            mc.start()
            mc.connect(host.player)
        }

        @JvmStatic
        @AfterAll
        fun stop() {
            mc.disconnect()
            host.stop()
            FMLEnvironment.dist = Dist.DEDICATED_SERVER
        }

        // Run by flashlightCone in the client program's loader (mixins applied): the flashlight key flips the held gun's
        // flag on the server; the first-person gun model places the cone, the next frame's post chain draws it.
        @JvmStatic
        fun flashlightScenario() {
            val player = Main.startClient(Files.createTempDirectory("flashlight")).also { it.echo = false }.player
            val light = ResourceLocation("tacz", "flashlight")
            val data = AttachmentData().also { IAccessorAttachmentData.getExtraHolder(it)!!.flashlight = SpotlightConfig().apply { range = 40f; angle = 12f } }
            TimelessAPI.ATTACHMENTS[light] = CommonAttachmentIndex(AttachmentType.LASER, data)
            val gun = ItemStack(ModItems.MODERN_KINETIC_GUN.get()).also { player.m_8061_(EquipmentSlot.MAINHAND, it) }
            ModItems.MODERN_KINETIC_GUN.get().installAttachment(gun, ItemStack(ModItems.ATTACHMENT.get()).also { ModItems.ATTACHMENT.get().setAttachmentId(it, light) })
            val key = mc.f_91066_.find("key.taczexpands.flashlight")
            key.press(); mc.runTick(); mc.renderFrame(1f)
            assertTrue(GunNbtHelper.isFlashlightOn(gun))
            assertEquals(40f, FlashlightRenderer.firstPersonFlashlightData!!.range)
            val pass = FlashlightRenderer.postChain!!.f_110009_.single().m_110074_()
            assertEquals(listOf(40f, Math.toRadians(12.0).toFloat()), listOf("Range", "Angle").map { pass.m_108960_(it).value })
            key.press(); mc.runTick()
            assertEquals(null, FlashlightRenderer.firstPersonFlashlightData)
        }
    }

    @Test
    fun flashlightCone() = CombatLoader.run(javaClass.name, "flashlightScenario", true)

    private val channel get() = ModChannel.channel

    // Sends the message the way the mod does and checks that the other side decoded the same fields.
    private fun <T : Any> roundTrip(msg: T, toServer: Boolean = false): T {
        if (toServer) NetworkChannel.sendToServer(msg) else PacketSender.sendToPlayer(msg, host.player)
        return checkLastSent(msg, toServer)
    }

    @Suppress("UNCHECKED_CAST")
    private fun <T : Any> checkLastSent(msg: T, toServer: Boolean): T {
        val sent = channel.sent.last { it.message === msg }
        assertTrue(sent.delivered)
        assertEquals(if (toServer) NetworkDirection.PLAY_TO_SERVER else NetworkDirection.PLAY_TO_CLIENT, sent.direction)
        assertSameFields(msg, sent.decoded)
        return sent.decoded as T
    }

    private fun assertSameFields(a: Any?, b: Any?) {
        when {
            a == null || b == null || a is Enum<*> || !a.javaClass.name.startsWith("group.") -> assertEquals(a, b)
            else -> {
                assertEquals(a.javaClass, b.javaClass)
                for (f in a.javaClass.declaredFields.filter { !Modifier.isStatic(it.modifiers) }) {
                    f.isAccessible = true
                    val (x, y) = f.get(a) to f.get(b)
                    if (x is ByteArray) assertArrayEquals(x, y as ByteArray) else assertSameFields(x, y)
                }
            }
        }
    }

    private fun frame(): Pair<Float, Float> {
        mc.renderFrame(1f)
        val camera = mc.f_91063_.m_109153_()
        return camera.m_90590_() to camera.m_90589_()
    }

    // The job of issue 8: /taczexpands shake moves the client camera, which settles when the shake ends or is cleared.
    @Test
    fun shakeCommandMovesAndRestoresCamera() {
        val player = mc.f_91074_!!
        player.m_146922_(30f)
        player.m_146926_(10f)
        assertEquals(30f to 10f, frame())
        assertEquals(1, host.run("taczexpands shake Dev 5 3 300 8 0.2 true"))
        val packet = checkLastSent(channel.sent.last().message as ShakeStartPacket, false)
        assertEquals(5f, packet.amplitudeYRot)
        assertEquals(300L, packet.durationMillis)
        val angles = (1..10).map { Thread.sleep(7); frame() }
        assertTrue(angles.any { it != 30f to 10f })
        assertTrue(angles.all { Math.abs(it.first - 30f) <= 6f && Math.abs(it.second - 10f) <= 3.6f })
        Thread.sleep(320)
        assertEquals(30f to 10f, frame())
        assertTrue(ShaderManager.getShakes().isEmpty())

        assertEquals(1, host.run("taczexpands shake Dev 5 3 10000 8 0 false 1.5 0.5"))
        assertEquals(1.5f, (channel.sent.last().decoded as ShakeStartPacket).phaseOffsetYRot)
        Thread.sleep(20)
        assertNotEquals(30f to 10f, frame())
        assertEquals(1, host.run("taczexpands shake Dev clear"))
        assertEquals(ActionPacket.Action.StopShake, checkLastSent(channel.sent.last().message as ActionPacket, false).action)
        assertEquals(30f to 10f, frame())
    }

    @Test
    fun shakeEffectFollowsItsArguments() {
        val fixed = ShakeEffect(4f, 2f, 1000, 2f, 0f, false, null, null, startMillis = 0)
        assertEquals(0f to 0f, fixed.offsets(0)) // phase 0: sin(0)
        val (yaw, pitch) = fixed.offsets(125) // a quarter period: full swing, faded by 1/8
        assertEquals(3.5f, yaw, 1e-4f)
        assertEquals(1.75f, pitch, 1e-4f)
        assertTrue(fixed.isFinished(1000))
        assertEquals(0f to 0f, fixed.offsets(1000))
        val phased = ShakeEffect(4f, 2f, 1000, 2f, 0f, true, (Math.PI / 2).toFloat(), 0f, startMillis = 0)
        assertEquals(4f, phased.offsets(0).first, 1e-4f)
    }

    // Client actions (ClientGunActionHandler): frostbite overlay, view rotation, velocity, camera bound to an entity, hooks.
    @Test
    fun clientActions() {
        roundTrip(ActionPacket(ActionPacket.Action.Frostbite, 40))
        assertEquals(40, PowderSnowOverlay.INSTANCE.time)
        val g = GuiGraphics()
        PowderSnowOverlay.INSTANCE.render(null, g, 1f, 320, 240)
        assertTrue(g.calls.any { it.startsWith("blit minecraft:textures/misc/powder_snow_outline.png") }, g.calls.toString())

        val player = mc.f_91074_!!
        player.m_146922_(0f)
        roundTrip(ActionPacket(ActionPacket.Action.Rotate, 0, 15f, -5f))
        mc.runTick()
        assertEquals(15f, player.m_146908_())

        roundTrip(ActionPacket(ActionPacket.Action.SetVelocity, velocity = Vec3(0.0, 1.0, 0.5)))
        assertEquals(Vec3(0.0, 1.0, 0.5), player.m_20184_())

        val target = net.minecraft.world.entity.Entity(null, host.level).also { it.m_6034_(1.0, 2.0, 3.0); host.level.m_7967_(it) }
        target.m_20256_(Vec3(0.0, 0.0, 1.0))
        roundTrip(ActionPacket(ActionPacket.Action.BindCamera, target.m_19879_()))
        assertSame(target, mc.cameraEntity)
        assertTrue(CameraController.isLocked())
        mc.runTick() // the bound camera reports its angles to the server
        assertEquals(GunActionPacket.Action.CAMERA, (channel.sent.last().decoded as GunActionPacket).action)
        target.m_142687_(net.minecraft.world.entity.Entity.RemovalReason.DISCARDED)
        mc.runTick()
        assertSame(player, mc.cameraEntity)
        assertFalse(CameraController.isLocked())

        val hook = GunRecoilData(GunRecoilData.Type.ATTACH_BLOCK, player.m_19879_(), 0, Vec3(1.0, 2.0, 3.0), EventData(HookType.entries.last(), 2.0, 9.0))
        PacketSender.sendToTrackers(ActionPacket(ActionPacket.Action.Hook, 0, 0f, 0f, hook, null, 46, null), host.player)
        checkLastSent(channel.sent.last().message, false)
        assertEquals(Vec3(1.0, 2.0, 3.0), GunStateReceiver.hooks[player.m_19879_()]?.position)
    }

    // Input blocking (ActionTypes): a block under an identifier holds until released.
    @Test
    fun inputBlocking() {
        roundTrip(ActionTypes(ActionTypes.Action.Fire, 999999, "missile"))
        assertTrue(GunActionHandler.isBlocked(ActionTypes.Action.Fire))
        roundTrip(ActionTypes(ActionTypes.Action.Fire, 0, "missile"))
        assertFalse(GunActionHandler.isBlocked(ActionTypes.Action.Fire))
        roundTrip(ActionTypes(ActionTypes.Action.Jump, 2, "short"))
        mc.runTick()
        assertTrue(GunActionHandler.isBlocked(ActionTypes.Action.Jump))
        mc.runTick()
        assertFalse(GunActionHandler.isBlocked(ActionTypes.Action.Jump))
    }

    // Client text variables: asked with VariablePacket, answered with InvalidateMessage, invalidated by the server.
    @Test
    fun textVariables() {
        TextVariables.invalidateAllVariables()
        assertEquals(null, TextVariables.getVariable("Hunger"))
        checkLastSent(channel.sent.last { it.message is VariablePacket }.message, true)
        assertEquals("20", TextVariables.values["Hunger"])
        roundTrip(InvalidateMessage(InvalidateMessage.Type.VARIABLE, "label", "hello"))
        assertEquals("hello", TextVariables.getVariable("label"))
        roundTrip(InvalidateMessage(InvalidateMessage.Type.INVALIDATE_ALL_VARIABLE, "", ""))
        assertTrue(TextVariables.values.isEmpty())
    }

    // Grouped sounds, gun animation redirects, client state values.
    @Test
    fun soundsAnimationsAndState() {
        val at = Vec3(1.0, 2.0, 3.0)
        roundTrip(SoundPacket("play", "reload", "minecraft:item.crossbow.loading_end", 0, 16, 1f, 1.2f, true, at, host.player.m_19879_()))
        val sound = ClientCleanup.groups["reload"]!!.single()
        assertEquals(ResourceLocation("minecraft", "item.crossbow.loading_end"), sound.sound)
        assertSame(mc.f_91074_!!.m_9236_().m_6815_(host.player.m_19879_()), sound.entity)
        roundTrip(SoundPacket("stop", "reload", "", 0, 0, 0f, 0f, false, at, -1))
        assertFalse(ClientCleanup.groups.containsKey("reload"))

        roundTrip(AnimationPacket(AnimationPacket.Action.ADD_REDIRECT, "muzzle", redirectTarget = "barrel"))
        assertEquals("barrel", BedrockPartWalks.redirects["muzzle"])
        roundTrip(AnimationPacket(AnimationPacket.Action.REMOVE_REDIRECT, "muzzle", 0, 0.5f, 2f, 0.1f))
        assertFalse(BedrockPartWalks.redirects.containsKey("muzzle"))

        roundTrip(SyncPacket(7, "lock", "on", "3"))
        assertEquals("on" to "3", ClientStateManager.get(7, "lock"))
    }

    // Camera paths (DataPacket 1 carrying S2CSendCameraPath): the camera takes the path's angles while it runs.
    @Test
    fun cameraPath() {
        val path = S2CSendCameraPath(false, true, listOf(CameraPath(null, null, null, 90f, -20f, null, 10000, CoordinateType.ABSOLUTE)))
        roundTrip(DataPacket(1, JsonCodec.json.encodeToString(S2CSendCameraPath.serializer(), path).encodeToByteArray()))
        assertTrue(NetworkStateHandler.lockMove)
        assertFalse(NetworkStateHandler.lockRotate)
        assertEquals(90f to -20f, frame())
        NetworkStateHandler.applyCameraPath(emptyList(), false, false)
    }

    // Bullet resync (DataPacket 2) places the client's copy of the entity; player data (DataPacket 3) is kept client-side.
    @Test
    fun bulletResyncAndPlayerData() {
        val id = host.player.m_19879_()
        val before = host.player.m_20182_()
        roundTrip(S2CSyncBullet(id, 1.0, 2.0, 3.0, 90f, 10f, 0.5, 0.0, 0.0).toPacket())
        val copy = mc.f_91074_!!.m_9236_().m_6815_(id)!!
        assertEquals(Vec3(1.0, 2.0, 3.0), copy.m_20182_())
        assertEquals(Vec3(0.5, 0.0, 0.0), copy.m_20184_())
        copy.m_6034_(before.f_82479_, before.f_82480_, before.f_82481_)
        val data = net.minecraft.nbt.CompoundTag().also { it.m_128350_("RPMModifier", 2f) }
        roundTrip(SyncPlayerStorage(data).toPacket())
        assertEquals(data, EventBus.INSTANCE.clientGetPlayerExtraDataDelegate.invoke(mc.f_91074_!!))
    }

    // The action keys send GunActionPacket to the server, whose handler applies it; the other client-to-server messages.
    @Test
    fun keysAndServerMessages() {
        val keys = mc.f_91066_.keyMappings.map { it.name }
        assertTrue(keys.containsAll(listOf("key.taczexpands.action_1", "key.taczexpands.release_hook", "key.taczexpands.ammo_wheel")), keys.toString())
        val before = channel.sent.size
        mc.f_91066_.find("key.taczexpands.inspect").press()
        mc.runTick()
        val sent = channel.sent.drop(before).map { it.message }.filterIsInstance<GunActionPacket>()
        assertEquals(listOf(GunActionPacket.Action.INSPECT), sent.map { it.action })
        checkLastSent(sent.single(), true)

        roundTrip(GunActionPacket(GunActionPacket.Action.UPDATE_CLIENT_CAMERA, 12f, 34f), toServer = true)
        assertEquals(34f, CameraManager.getPlayerState(host.player).camera!!.pitch)
        roundTrip(GunActionPacket(GunActionPacket.Action.UNBIND_CLIENT_CAMERA), toServer = true)
        assertEquals(null, CameraManager.getPlayerState(host.player).camera)
        roundTrip(AmmoTypeMessage(ResourceLocation("tacz", "762x39")), toServer = true)
    }

    // The ammo wheel key opens the wheel with the ammo the held gun accepts and the player's count; a click sends the choice.
    @Test
    fun ammoWheel() {
        val ammo = ResourceLocation("tacz", "wheel_762x39")
        val gunId = ResourceLocation("tacz", "wheel_gun")
        TimelessAPI.AMMO[ammo] = CommonAmmoIndex(60)
        TimelessAPI.GUNS[gunId] = CommonGunIndex(GunData().also { it.ammoId = ammo }, "rifle")
        val item = ModItems.MODERN_KINETIC_GUN.get()
        val inv = host.player.m_150109_()
        inv.m_6836_(inv.f_35977_, ItemStack(item).also { item.setGunId(it, gunId) })
        inv.m_6836_(5, AmmoItemBuilder.create().setId(ammo).setCount(20).build())
        mc.f_91066_.find("key.taczexpands.ammo_wheel").press()
        mc.runTick()
        val screen = mc.f_91080_ as AmmoWheelScreen
        val g = GuiGraphics()
        val (x, y) = screen.f_96543_ / 2 to screen.f_96544_ / 2 + 80 // on the ring (one type: its sector ends there)
        screen.m_88315_(g, x, y, 1f)
        assertTrue(g.calls.any { it.startsWith("text 20 ") }, g.calls.toString())
        assertTrue(screen.m_6348_(x.toDouble(), y.toDouble(), 0))
        assertEquals(ammo, checkLastSent(channel.sent.last().message as AmmoTypeMessage, true).ammoType)
        assertEquals(null, mc.f_91080_)
    }

    // Client start: the shader reload listener loads the mod's core shaders; Iris state is saved and restored.
    @Test
    fun shadersAndIrisState() {
        assertNotNull(ShaderManager.entityTranslucentShader)
        assertEquals(listOf("powder_snow_outline"), mc.overlays.keys.toList())
        CapturedRenderingState.INSTANCE.setCurrentEntity(3)
        IrisShaderStateHolder.pushCurrentEntity(9)
        assertEquals(9, CapturedRenderingState.INSTANCE.currentRenderedEntity)
        IrisShaderStateHolder.restoreCurrentEntity()
        assertEquals(3, CapturedRenderingState.INSTANCE.currentRenderedEntity)
        IrisShaderStateHolder.enableExtendedVertexFormat()
        assertFalse(ImmediateState.renderWithExtendedVertexFormat)
        IrisShaderStateHolder.restoreExtendedVertexFormat()
        assertTrue(ImmediateState.renderWithExtendedVertexFormat)
    }
}

package group.taczexpands.dist

import com.mojang.blaze3d.vertex.PoseStack
import com.tacz.guns.client.resource.ClientAssetsManager
import com.tacz.guns.client.resource.pojo.animation.bedrock.BedrockAnimationFile
import com.tacz.guns.client.resource.pojo.model.BedrockModelPOJO
import com.tacz.guns.client.resource.pojo.model.BedrockVersion
import net.minecraft.client.renderer.entity.EntityRendererProvider
import net.minecraft.resources.ResourceLocation
import net.minecraft.world.damagesource.DamageSource
import net.minecraftforge.server.StandInServer
import org.junit.jupiter.api.AfterAll
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.BeforeAll
import org.junit.jupiter.api.Test
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.PrintStream
import java.nio.file.Files

// The CustomDisplay action from a skill file: the display entity spawned, placed by its expressions each tick, killed
// by damage when it has health (running its on-death actions), and its client instance built from its data.
class CustomDisplayTest {
    companion object {
        lateinit var host: StandInServer

        @JvmStatic
        @BeforeAll
        fun start() {
            host = StandInServer.start(Files.createTempDirectory("display"))
            host.echo = false
            host.player.m_150109_().m_6836_(host.player.m_150109_().f_35977_, SkillSystemTest.gun())
        }

        @JvmStatic
        @AfterAll
        fun stop() = host.stop()
    }

    // Writes a skill with the given CustomDisplay actions, reloads, signals it; returns the displays it spawned.
    private fun signal(vararg displays: String): List<DelegatingLivingEntity> {
        val before = host.level.getAllEntities().toSet()
        File(DataManager.configPath, "skills/example.yaml").delete()
        File(DataManager.configPath, "skills/display.yml").writeText(
            "name: display\ntrigger: ON_SIGNAL\nguns: [ \"tacz:ak47\" ]\nactions:\n" +
                displays.joinToString("") { "  - !<CustomDisplay>\n" + it.prependIndent("    ") + "\n" }
        )
        host.run("taczexpands reload")
        host.run("taczexpands signal show 1")
        return host.level.getAllEntities().filterIsInstance<DelegatingLivingEntity>().filter { it !in before }
    }

    @Test
    fun displayFollowsItsPlacementForItsLife() {
        val p = host.player.m_20182_()
        val d = signal("modelID: taczexpands:drone\nlife: 10\nx: Pos[0]\ny: Pos[1] + 1\nz: Pos[2] + 2 + TickCount / 4").single()
        assertEquals(p.f_82481_ + 2, d.m_20189_(), 1e-6)
        for (t in 1..10) {
            host.tick()
            assertEquals(p.f_82481_ + 2 + t / 4.0, d.m_20189_(), 1e-6)
            assertEquals(p.f_82480_ + 1, d.m_20186_(), 1e-6)
        }
        assertFalse(d.m_213877_())
        host.tick()
        assertTrue(d.m_213877_() && d !in ScreenInstanceManager.getInstances())
    }

    @Test
    fun damageKillsDisplayWithHealthAndRunsOnDeath() {
        val (mortal, shield) = signal(
            "modelID: taczexpands:drone\nlife: -1\nmaxHealth: \"6\"\nonDeath:\n  actions:\n" +
                "    - !<TriggerSignal>\n      signal: display_died\n      duration: 100",
            "modelID: taczexpands:drone\nlife: -1",
        )
        val hit = DamageSource(null, host.player, host.player)
        assertEquals(6f, mortal.m_21223_())
        assertFalse(shield.m_6469_(hit, 10f))
        assertTrue(mortal.m_6469_(hit, 4f) && mortal.m_6084_())
        assertTrue(mortal.m_6469_(hit, 4f) && !mortal.m_6084_())
        host.tick()
        assertEquals(100, SignalDispatcher.INSTANCE.remainingTicks("display_died"))
        host.tick(20)
        assertTrue(mortal.m_213877_() && mortal !in ScreenInstanceManager.getInstances())
        assertFalse(shield.m_213877_())
        shield.m_146870_()
    }

    @Test
    fun clientInstanceFromEntityData() {
        val assets = ClientAssetsManager.INSTANCE
        assets.models[ResourceLocation("taczexpands:drone")] = BedrockModelPOJO("1.12.0", null, Any())
        assets.bedrockAnimations[ResourceLocation("taczexpands:drone_anim")] = BedrockAnimationFile(listOf("idle", "fall"))
        val (shown, missing) = signal(
            "modelID: taczexpands:drone\ntextureID: taczexpands:drone_tex\nanimationID: taczexpands:drone_anim\n" +
                "animationName: idle\nanimationDelay: 3\ndeathAnimationName: fall\nlife: -1\nmaxHealth: \"1\"",
            "modelID: taczexpands:nothere\nlife: -1",
        )
        val renderer = GunEntityRenderer(EntityRendererProvider.Context())
        fun draw(e: DelegatingLivingEntity) = renderer.m_7392_(e, 0f, 1f, PoseStack(), { null }, 0)
        draw(shown)
        val animator = InstanceCache.instances[shown.uuid]!!
        assertEquals(BedrockVersion.NEW, animator.model.version)
        assertEquals(1, animator.model.renders)
        assertEquals(ResourceLocation("taczexpands:drone_tex"), animator.textureID)
        val running = animator.controller!!.running
        // The client tick and death delegates (the stand-in's one level is the server's, so they are called here).
        InstanceCache.playDelayedAnimation(shown)
        assertNull(running[0])
        host.tick(3)
        InstanceCache.playDelayedAnimation(shown)
        assertEquals("idle", running[0])
        shown.m_6469_(DamageSource(null, host.player, host.player), 5f)
        InstanceCache.playDeathAnimation(shown)
        assertEquals("fall", running[0])

        val err = ByteArrayOutputStream()
        val old = System.err
        System.setErr(PrintStream(err, true))
        try {
            draw(missing)
        } finally {
            System.setErr(old)
        }
        assertTrue("custom modelID not found" in err.toString() && missing.uuid !in InstanceCache.instances)
        host.tick(20)
        missing.m_146870_()
    }
}

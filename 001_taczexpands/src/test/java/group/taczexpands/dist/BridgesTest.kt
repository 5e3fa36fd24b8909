package group.taczexpands.dist

import com.atsuishio.superbwarfare.entity.vehicle.base.VehicleEntity
import io.lumine.mythic.bukkit.MythicBukkit
import me.clip.placeholderapi.PlaceholderAPI
import net.minecraft.server.MinecraftServer
import net.minecraft.server.level.ServerPlayer
import net.minecraft.world.entity.EntityDimensions
import net.minecraft.world.entity.EntityType
import net.minecraft.world.entity.Mob
import net.minecraftforge.fml.ModContainer
import net.minecraftforge.fml.ModList
import net.minecraftforge.server.StandInServer
import org.bukkit.Bukkit
import org.junit.jupiter.api.AfterAll
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.BeforeAll
import org.junit.jupiter.api.Test
import java.net.URL
import java.net.URLClassLoader
import java.nio.file.Files
import java.util.function.Function

class BridgesTest {
    companion object {
        lateinit var host: StandInServer
        lateinit var other: ServerPlayer

        @JvmStatic
        @BeforeAll
        fun start() {
            host = StandInServer.start(Files.createTempDirectory("bridges"))
            host.echo = false
            other = ServerPlayer(host.server, host.level, "Bob").also { host.server.m_6846_().placeNewPlayer(it) }
            Bukkit.getPluginManager().setPluginEnabled("PlaceholderAPI", true)
        }

        @JvmStatic
        @AfterAll
        fun stop() = host.stop()
    }

    private val player get() = host.player

    /** A class loader over the same classes in which Bukkit, PlaceholderAPI and MythicMobs are not installed. */
    private class WithoutBukkit : URLClassLoader(
        listOf(ConfigFlags::class.java, MinecraftServer::class.java, Unit::class.java, kotlinx.serialization.KSerializer::class.java,
            it.unimi.dsi.fastutil.ints.Int2ObjectMap::class.java, com.google.common.collect.ImmutableList::class.java,
            com.google.gson.Gson::class.java, org.slf4j.Logger::class.java, org.slf4j.simple.SimpleLogger::class.java)
            .map { it.protectionDomain.codeSource.location }.distinct().toTypedArray<URL>(),
        ClassLoader.getPlatformClassLoader()
    ) {
        override fun loadClass(name: String, resolve: Boolean): Class<*> =
            if (listOf("org.bukkit.", "me.clip.", "io.lumine.").any { name.startsWith(it) }) throw ClassNotFoundException(name)
            else super.loadClass(name, resolve)
    }

    @Test
    fun withBukkitPermissionsPlaceholdersAndMythicSkillsWork() {
        assertTrue(ConfigFlags.INSTANCE.isBukkitLoaded())
        org.bukkit.entity.Player.grant(player.m_20148_(), "taczexpands.fire")
        assertTrue(HasPermission("taczexpands.fire").matches(PlayerEventContext(player)))
        assertFalse(HasPermission("taczexpands.fire").matches(PlayerEventContext(other)))
        assertEquals(player, EntityBridge.toMinecraftEntity(EntityBridge.toBukkitEntity(player)))
        val mob = Mob(EntityType<Mob>("minecraft:zombie", { t, l -> Mob(t, l) }, EntityDimensions.m_20395_(0.6f, 1.8f)), host.level)
        assertEquals(mob, EntityBridge.toMinecraftEntity(EntityBridge.toBukkitEntity(mob)), "after a player, another class")

        PlaceholderAPI.PLACEHOLDERS["player_level"] = Function { p -> if (p.handle == player) "12" else "0" }
        val ctx = PlayerEventContext(player)
        assertEquals(13, ExpressionEvaluator.buildExpressionWithDefaults("int(PAPI_player_level) + 1", ctx, player).evaluate().numberValue.toInt())

        val casts = MythicBukkit.inst().apiHelper.casts
        val skill = MythicMobsSkill("fireball", parameters = mapOf("power" to "$1", "by" to "Name"), args = listOf("1 + 1"))
        val handler = TriggerHandler(SkillConfig("mm", EntryTrigger.ON_ACTION_1.name, guns = listOf("tacz:ak47"), actions = listOf(skill)))
        Bukkit.getPluginManager().setPluginEnabled("MythicMobs", false)
        skill.execute(handler, ctx, skill.createEffect(handler, ctx))
        assertTrue(casts.isEmpty())
        Bukkit.getPluginManager().setPluginEnabled("MythicMobs", true)
        skill.execute(handler, ctx, skill.createEffect(handler, ctx))
        assertEquals(1, casts.size)
        assertEquals("fireball", casts[0].skill)
        assertEquals(mapOf("power" to "2", "by" to "Name"), casts[0].parameters)
        assertEquals(player, casts[0].caster.handle)
    }

    @Test
    fun withoutBukkitTheChecksFailAndPermissionsAreDenied() {
        WithoutBukkit().use { loader ->
            val flags = loader.loadClass(ConfigFlags::class.java.name)
            assertEquals(false, flags.getMethod("isBukkitLoaded").invoke(flags.getField("INSTANCE").get(null)))
            val settings = loader.loadClass(Settings::class.java.name)
            assertEquals(false, settings.getMethod("isMythicMobsEnabled").invoke(null))
            // The permission condition runs on a server of its own and denies
            val server = loader.loadClass(MinecraftServer::class.java.name).getConstructor().newInstance()
            loader.loadClass("net.minecraftforge.server.ServerLifecycleHooks").methods.first { it.name == "setCurrentServer" }.invoke(null, server)
            val level = server.javaClass.getMethod("m_129783_").invoke(server)
            val p = loader.loadClass(ServerPlayer::class.java.name).constructors.first { it.parameterCount == 3 }.newInstance(server, level, "Dev")
            val ctx = loader.loadClass(PlayerEventContext::class.java.name).constructors.first { it.parameterCount == 2 }.newInstance(p, null)
            val condition = loader.loadClass(HasPermission::class.java.name).getConstructor(String::class.java).newInstance("taczexpands.fire")
            assertEquals(false, condition.javaClass.methods.first { it.name == "matches" }.invoke(condition, ctx))
        }
    }

    // A hit's target selector reads the bullet's data, which the bullet mixin adds: run in the host's class loader.
    @Test
    fun vehicleHealthFollowsSuperbWarfarePresence() = CombatLoader.run("group.taczexpands.dist.VehicleScenario", "vehicleHealth")
}

object VehicleScenario {
    @JvmStatic
    fun vehicleHealth() {
        CombatScenarios.holdGun {}
        val vehicle = VehicleEntity(EntityType<VehicleEntity>("superbwarfare:tank", null, EntityDimensions.m_20395_(3f, 2f)), CombatScenarios.level, 40f)
        val ctx = EntityBulletContext(CombatScenarios.player, vehicle, CombatScenarios.fire())
        fun modifyHp(expr: String) = Parameter(name = "HP", expression = expr, selector = EntitySelectorData(SelectorType.TARGET))
            .applyTo(ctx, ActionResult(SelectorHelper.createSelector(EntitySelectorData(SelectorType.TARGET), ctx)))
        val mods = ModList.get()
        assertFalse(mods.isLoaded("superbwarfare"))
        modifyHp("10")
        assertEquals(40f, vehicle.health)
        assertEquals(0f, TargetHelper.getCurrentHealth(vehicle))
        mods.add(ModContainer("superbwarfare", "Superb Warfare", "1"))
        try {
            modifyHp("TargetMaxHP / 4")
            assertEquals(10f, vehicle.health)
            assertEquals(10f, TargetHelper.getCurrentHealth(vehicle))
        } finally {
            mods.getMods().removeIf { it.modId == "superbwarfare" }
        }
    }
}

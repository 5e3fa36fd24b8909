package group.taczexpands.dist

import com.tacz.guns.init.ModItems
import net.minecraft.resources.ResourceLocation
import net.minecraft.server.level.ServerPlayer
import net.minecraft.world.entity.EquipmentSlot
import net.minecraft.world.item.ItemStack
import net.minecraftforge.server.StandInServer
import org.junit.jupiter.api.AfterAll
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertThrows
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.BeforeAll
import org.junit.jupiter.api.BeforeEach
import org.junit.jupiter.api.Test
import java.io.File
import java.nio.file.Files

class ExpressionsTest {
    companion object {
        lateinit var host: StandInServer
        lateinit var other: ServerPlayer

        @JvmStatic
        @BeforeAll
        fun start() {
            host = StandInServer.start(Files.createTempDirectory("expr"))
            host.echo = false
            other = ServerPlayer(host.server, host.level, "Bob").also { host.server.m_6846_().placeNewPlayer(it) }
        }

        @JvmStatic
        @AfterAll
        fun stop() = host.stop()
    }

    private val player get() = host.player
    private val server get() = host.server

    @BeforeEach
    fun emptyHands() = player.m_8061_(EquipmentSlot.MAINHAND, ItemStack.f_41583_)

    private fun eval(expr: String, ctx: PlayerEventContext = PlayerEventContext(player), target: net.minecraft.world.entity.Entity? = player) =
        ExpressionEvaluator.buildExpressionWithDefaults(expr, ctx, target).evaluate()

    private fun holdGun(): ItemStack = ItemStack(ModItems.MODERN_KINETIC_GUN.get()).also {
        ModItems.MODERN_KINETIC_GUN.get().setGunId(it, ResourceLocation("tacz:ak47"))
        player.m_8061_(EquipmentSlot.MAINHAND, it)
    }

    // The job: a skill file whose Variables condition and RunCommand ($1) read the player, the held gun, the value
    // store and the scoreboard; a skill whose expression fails reports it and the server goes on.
    @Test
    fun skillFromFilesComputesWithVariablesAndFunctions() {
        holdGun()
        ScoreSavedData.getForCurrentServer().getOrCreateEntry(NbtValueType.getFloatType(), "heat").setValue(player, 3f)
        host.run("scoreboard objectives add tacz_kills dummy")
        host.run("scoreboard players set Dev tacz_kills 4")
        val dir = DataManager.configPath
        File(dir, "skills").listFiles()?.forEach { it.delete() }
        File(dir, "skills/calc.yml").writeText(
            """
            name: calc
            trigger: ON_SIGNAL
            guns: [ "tacz:ak47" ]
            conditions:
              - !<Variables>
                variables: [ { expression: "Hunger == 20 && RPMModifier == 1 && VarFloat_heat + Var_kills == 7 && bool(str(1))" } ]
            actions:
              - !<RunCommand>
                command: taczexpands signal got_$1 100
                args: [ "str(int(VarFloat_heat * Var_kills))" ]
            """.trimIndent()
        )
        File(dir, "skills/broken_expr.yml").writeText(
            "name: broken\ntrigger: ON_SIGNAL\nguns: [ \"tacz:ak47\" ]\nconditions:\n  - !<Variables>\n" +
                "    variables: [ { expression: \"NoSuchVariable > 1\" } ]\nactions:\n" +
                "  - !<RunCommand>\n    command: taczexpands signal broken_ran 100\n"
        )
        host.run("taczexpands reload")
        host.run("taczexpands signal go 40")
        assertEquals(100, SignalDispatcher.INSTANCE.remainingTicks("got_12"))
        assertEquals(-1, SignalDispatcher.INSTANCE.remainingTicks("broken_ran"))
        File(dir, "skills").listFiles()!!.forEach { it.delete() }
    }

    @Test
    fun prefixesReadTheValueStoreTheScoreboardAndTheBoundEntities() {
        val store = ScoreSavedData.getForCurrentServer()
        store.getOrCreateEntry(NbtValueType.getFloatType(), "heat").setValue(player, 2.5f)
        store.getOrCreateEntry(NbtValueType.getStringType(), "team").setValue(player, "red")
        assertEquals(5.0, eval("VarFloat_heat * 2").numberValue.toDouble())
        assertEquals("red", eval("VarString_team").stringValue)
        // Var_<name> reads the scoreboard objective tacz_<name>, creating it on first use
        assertEquals(0, eval("Var_deaths").numberValue.toInt())
        val objective = server.m_129896_().m_83469_("tacz_deaths")
        server.m_129896_().m_83471_("Dev", objective).m_83402_(7)
        assertEquals(8, eval("Var_deaths + 1").numberValue.toInt())
        // Plain names read the target entity; Self/Target pick the player or the context's hit entity
        val hit = EntityBulletContext(player, other, null)
        assertEquals("Bob", eval("Name", hit, other).stringValue)
        assertEquals("Dev", eval("SelfName", hit, other).stringValue)
        assertEquals("Bob", eval("TargetName", hit, player).stringValue)
        assertEquals("Dev", eval("VarSelfName", hit, other).stringValue)
    }

    @Test
    fun functions() {
        assertEquals("3", eval("str(1 + 2)").stringValue)
        assertEquals(3.5, eval("double(\"2.5\") + 1").numberValue.toDouble())
        assertEquals(1, eval("int(true)").numberValue.toInt())
        assertEquals(false, eval("bool(\"false\")").booleanValue)
        assertEquals(true, eval("bool(2)").booleanValue)
        assertEquals(-1, eval("signalLife(\"boom\")").numberValue.toInt())
        SignalDispatcher.addSignal("boom", 40)
        assertEquals(40, eval("signalLife(\"boom\")").numberValue.toInt())
        assertEquals(36, eval("genUUID()").stringValue.length)
        holdGun()
        assertEquals("tacz:ak47", eval("getMainHandNBT(\"Self\", \"GunId\")").stringValue)
        assertThrows(Exception::class.java) { eval("getMainHandNBT(\"Nobody\", \"GunId\")") }
    }

    @Test
    fun variablesOfThePlayerAndTheHeldGun() {
        assertEquals(20, eval("Hunger").numberValue.toInt())
        assertEquals(false, eval("Crouching").booleanValue)
        assertEquals(-1, eval("GunBulletAmount").numberValue.toInt())
        assertEquals(-1, eval("TargetGunNightVision").numberValue.toInt(), "no target: the not-a-gun value")
        holdGun()
        assertEquals(1.0, eval("RPMModifier").numberValue.toDouble())
        assertEquals(1.0, eval("AimSpreadModifier").numberValue.toDouble())
    }

    @Test
    fun modifySetsGunValuesAndStoredValuesThatExpressionsReadBack() {
        val gun = holdGun()
        val ctx = PlayerEventContext(player)
        fun modify(name: String, expr: String) = Parameter(name = name, expression = expr)
            .applyTo(ctx, ActionResult(SelectorHelper.createSelector(null, ctx)))
        // Each gun modifier reads back the value Modify wrote under its own name
        val modifiers = PropertyVariables.variables().keys.filter { it.endsWith("Modifier") }
        modifiers.forEachIndexed { i, name -> modify(name, "${i + 2} / 4") }
        modifiers.forEachIndexed { i, name -> assertEquals((i + 2) / 4.0, eval(name).numberValue.toDouble(), name) }
        modify("GunBulletAmount", "3")
        assertEquals(3, GunNbtHelper.getBulletAmount(gun))
        modify("RPMModifier", "1.5")
        modify("VarFloat_heat", "RPMModifier * 2")
        modify("Var_kills", "4")
        assertEquals(7.0, eval("VarFloat_heat + Var_kills").numberValue.toDouble())
    }

    // Other mods read and set values through the callbacks the mod registered; a name without its prefix is refused.
    @Test
    fun callbacksForOtherMods() {
        assertTrue(CallbackRegistry.intSetter!!(player, "Var_medals", 5))
        assertTrue(CallbackRegistry.floatSetter!!(player, "VarFloat_heat", 1.5f))
        assertFalse(CallbackRegistry.floatSetter!!(player, "heat", 9f))
        assertEquals(8f, CallbackRegistry.floatGetter!!(player, "VarFloat_heat * 2 + Var_medals"))
        assertEquals("Dev", CallbackRegistry.stringGetter!!(player, "Name"))
    }

    @Test
    fun formatStringFillsEachPlaceholderWithItsExpression() {
        val ctx = PlayerEventContext(player)
        assertEquals("say Dev has 4", ExpressionEvaluator.formatString("say $1 has $2", listOf("Name", "2 * 2"), ctx, player))
        assertEquals("no args", ExpressionEvaluator.formatString("no args", null, ctx, player))
    }

    @Test
    fun variablesOfTheBulletTheHitAndTheBlock() = CombatLoader.run("group.taczexpands.dist.BulletVariableScenarios", "bulletHitAndBlockVariables")

    @Test
    fun errorsOfUnknownVariablesAndWrongTypesAreThrownToTheCaller() {
        assertThrows(Exception::class.java) { eval("NoSuchVariable > 1") }
        assertThrows(Exception::class.java) { eval("\"text\" * 2") }
        // A variable that needs a bullet fails outside a bullet context
        assertThrows(Exception::class.java) { eval("BulletLife") }
        assertTrue(PropertyVariables.variables().size >= 79)
    }
}

// Skills on a bullet's hit and block impact, in the host's transforming loader (run by ExpressionsTest).
object BulletVariableScenarios {
    @JvmStatic
    fun bulletHitAndBlockVariables() {
        CombatScenarios.holdGun {}
        val dir = File(DataManager.configPath, "skills").also { it.mkdirs() }
        fun skill(name: String, trigger: String, expression: String) = File(dir, "$name.yml").writeText(
            "name: $name\ntrigger: $trigger\nguns: [ \"tacz:test_launcher\" ]\nconditions:\n  - !<Variables>\n" +
                "    variables: [ { expression: '$expression' } ]\nactions:\n" +
                "  - !<RunCommand>\n    command: taczexpands signal $name 100\n"
        )
        skill("hurt", "ON_ENTITY_HURT_BY_GUN", "Damage == 5 && HitPart == 1 && BulletLife >= 1 && BulletDistance > 2 && HitPos[2] > 2")
        skill("impact", "ON_BLOCK_IMPACT", "HitBlockFace == \"north\" && HitBlockPos[2] == 9 && HitBlockID == \"minecraft:stone\"")
        CombatScenarios.host.run("taczexpands reload")
        val mob = CombatScenarios.spawnMob(0.0, 0.0, 4.0)
        CombatScenarios.fire()
        CombatScenarios.tick(5)
        assertTrue(SignalDispatcher.INSTANCE.remainingTicks("hurt") > 0)
        mob.m_146870_()
        CombatScenarios.block(0, 1, 9, "minecraft:stone")
        CombatScenarios.fire()
        CombatScenarios.tick(12)
        assertTrue(SignalDispatcher.INSTANCE.remainingTicks("impact") > 0)
        dir.listFiles()!!.forEach { it.delete() }
    }
}

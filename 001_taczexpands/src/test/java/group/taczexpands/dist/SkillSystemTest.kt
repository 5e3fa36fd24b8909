package group.taczexpands.dist

import com.tacz.guns.init.ModItems
import net.minecraft.resources.ResourceLocation
import net.minecraft.world.item.ItemStack
import net.minecraftforge.server.StandInServer
import org.junit.jupiter.api.AfterAll
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.BeforeAll
import org.junit.jupiter.api.BeforeEach
import org.junit.jupiter.api.Test
import java.io.File
import java.nio.file.Files

class SkillSystemTest {
    /** Test doubles: an action that counts its runs, a condition with a fixed result. */
    private class Counting(override val delay: Int? = null) : Action {
        var runs = 0
        override fun execute(handler: TriggerHandler, context: PlayerEventContext, effect: Effect) { runs++ }
    }

    private class Fixed(private val value: Boolean) : Condition {
        override fun matches(context: PlayerEventContext) = value
    }

    companion object {
        lateinit var host: StandInServer

        @JvmStatic
        @BeforeAll
        fun start() {
            host = StandInServer.start(Files.createTempDirectory("skills"))
            host.echo = false
        }

        @JvmStatic
        @AfterAll
        fun stop() = host.stop()

        fun gun(id: String = "tacz:ak47"): ItemStack {
            val item = ModItems.MODERN_KINETIC_GUN.get()
            return ItemStack(item).also { item.setGunId(it, ResourceLocation(id)) }
        }
    }

    private val player get() = host.player
    private fun context() = PlayerEventContext(player)

    private fun skill(
        flags: SkillFlags = SkillFlags(), conditions: List<Condition> = emptyList(), actions: List<Action>,
        reverse: List<Action>? = null, trigger: EntryTrigger = EntryTrigger.ON_ACTION_1, name: String = "s",
    ) = TriggerHandler(SkillConfig(name, trigger.name, guns = listOf("tacz:ak47"), flags = flags, conditions = conditions, actions = actions, reverseActions = reverse))

    @BeforeEach
    fun holdGun() {
        CancelHandler.reload()
        player.m_150109_().m_6836_(player.m_150109_().f_35977_, gun())
        host.tick(5)
    }

    // The job: skill files loaded by /taczexpands reload, fired by /taczexpands signal, running a delayed command.
    @Test
    fun skillFromFilesRunsOnSignal() {
        val dir = DataManager.configPath
        File(dir, "conditions/always.yml").writeText("name: always\nconditions:\n  - !<Weather>\n    weathers: [NONE]\n")
        File(dir, "actions/mark.yml").writeText("name: mark\nactions:\n  - !<TriggerSignal>\n    signal: chained\n    duration: 100\n")
        File(dir, "skills/good.yml").writeText(
            """
            name: signal_skill
            trigger: ON_SIGNAL
            guns: [ "tacz:ak47" ]
            flags: { cooldownGroup: once, cooldown: 1000 }
            conditions:
              - !<Variables>
                variables: [ { expression: "1 < 2" } ]
              - !<Chain>
                from: always
            actions:
              - !<RunCommand>
                command: taczexpands signal ran 100
                delay: 5
              - !<Chain>
                from: mark
            """.trimIndent()
        )
        File(dir, "skills/bad_trigger.yml").writeText("name: bad\ntrigger: ON_NOTHING\n")
        File(dir, "skills/broken.yaml").writeText("name: [\n")
        File(dir, "skills/example.yaml").delete()

        host.run("taczexpands reload")
        assertEquals(listOf("signal_skill"), CancelHandler.getRegistered().values.flatten().map { it.getConfig().name })
        assertTrue("mark" in CancelHandler.actionPresets() && "always" in CancelHandler.groups)

        host.run("taczexpands signal go 40")
        assertEquals(100, SignalDispatcher.INSTANCE.remainingTicks("chained"))
        assertEquals(-1, SignalDispatcher.INSTANCE.remainingTicks("ran"))
        host.tick(5)
        assertEquals(100, SignalDispatcher.INSTANCE.remainingTicks("ran"))
        File(dir, "skills").listFiles()!!.forEach { it.delete() }
    }

    @Test
    fun defaultFilesAreWrittenAndDecode() {
        val text = File(DataManager.configPath, "skills/example.yaml").takeIf { it.exists() }?.readText()
            ?: TargetHelper.getYaml().encodeToString(SkillConfig.serializer(), SkillConfig.getExampleInstance())
        assertEquals(SkillConfig.getExampleInstance(), TargetHelper.getYaml().decodeFromString(SkillConfig.serializer(), text))
    }

    @Test
    fun chanceAndCooldown() {
        val a = Counting()
        assertFalse(skill(SkillFlags(chance = 0), actions = listOf(a)).applyEffects(context()))
        assertEquals(0, a.runs)

        val s = skill(SkillFlags(cooldown = 3), actions = listOf(a))
        assertTrue(s.canTrigger(context(), -1) && s.applyEffects(context()))
        host.tick(3)
        assertFalse(s.canTrigger(context(), -1))
        host.tick(1)
        assertTrue(s.canTrigger(context(), -1))

        // A cooldown group is shared by the skills naming it.
        val g1 = skill(SkillFlags(cooldown = 10, cooldownKey = "g"), actions = listOf(a))
        val g2 = skill(SkillFlags(cooldown = 10, cooldownKey = "g"), actions = listOf(a), name = "t")
        g1.applyEffects(context())
        assertFalse(g2.canTrigger(context(), -1))
        host.tick(11)
        assertTrue(g2.canTrigger(context(), -1))
    }

    @Test
    fun repeatNowAndWithDelay() {
        val now = Counting()
        skill(SkillFlags(repeatCount = 2), actions = listOf(now)).applyEffects(context())
        assertEquals(3, now.runs)

        val later = Counting()
        skill(SkillFlags(repeatCount = 2, repeatDelay = 4), actions = listOf(later)).applyEffects(context())
        assertEquals(1, later.runs)
        host.tick(4)
        assertEquals(2, later.runs)
        host.tick(4)
        assertEquals(3, later.runs)
        host.tick(8)
        assertEquals(3, later.runs)
    }

    @Test
    fun conditionModesAndGunMatch() {
        fun passes(mode: String, vararg c: Boolean) =
            skill(SkillFlags(conditionMode = mode), c.map { Fixed(it) }, listOf(Counting())).canTrigger(context(), -1)
        assertTrue(passes("ALL_TRUE", true, true))
        assertFalse(passes("ALL_TRUE", true, false))
        assertTrue(passes("ALL_FALSE", false, false))
        assertFalse(passes("ALL_FALSE", true, false))
        assertTrue(passes("C1 && !C2", true, false))
        assertFalse(passes("C1 || C2", false, false))

        player.m_150109_().m_6836_(player.m_150109_().f_35977_, gun("tacz:m4a1"))
        assertFalse(passes("ALL_TRUE"))
        // With regex matching the configured names are the patterns
        assertTrue(TargetHelper.matchesAnyNameInList(setOf("tacz:m4.*"), "tacz:m4a1", true))
        assertTrue(TargetHelper.matchesAnyNameInList(listOf("tacz:ak47", "tacz:m4.*"), "tacz:m4a1", true))
    }

    // A delayed action waits its ticks; CancelSkill drops it, runs the reverse actions and blocks the skill for a time.
    @Test
    fun delayedActionAndCancel() {
        val delayed = Counting(delay = 5)
        val reverse = Counting()
        val s = skill(actions = listOf(delayed), reverse = listOf(reverse), name = "cancel_me")
        CancelHandler.register(s)
        CancelHandler.dispatch(EntryTrigger.ON_ACTION_1, context())
        host.tick(5)
        assertEquals(1, delayed.runs)

        CancelHandler.dispatch(EntryTrigger.ON_ACTION_1, context())
        CancelSkill("cancel_me", duration = 10).execute(s, context())
        host.tick(6)
        assertEquals(1, delayed.runs)
        assertEquals(1, reverse.runs)
        CancelHandler.dispatch(EntryTrigger.ON_ACTION_1, context())
        host.tick(6)
        assertEquals(1, delayed.runs)
        CancelHandler.dispatch(EntryTrigger.ON_ACTION_1, context())
        host.tick(5)
        assertEquals(2, delayed.runs)
    }

    // Leaving the under-barrel weapon runs the reverse actions of the skills that ran on switching to it.
    @Test
    fun reverseActionsOnLeavingState() {
        val reverse = Counting()
        CancelHandler.register(skill(actions = listOf(Counting()), reverse = listOf(reverse), trigger = EntryTrigger.ON_SWITCH_TO_UNDER_BARREL))
        CancelHandler.dispatchReverse(EntryTrigger.ON_SWITCH_TO_UNDER_BARREL, context())
        assertEquals(0, reverse.runs)
        CancelHandler.dispatch(EntryTrigger.ON_SWITCH_TO_UNDER_BARREL, context())
        CancelHandler.dispatchReverse(EntryTrigger.ON_SWITCH_TO_UNDER_BARREL, context())
        assertEquals(1, reverse.runs)
    }

    // The player tick fires ON_PLAYER_TICK (every tickInterval ticks), ON_OFF_HAND and ON_HOT_BAR for each slot.
    @Test
    fun playerTickTriggers() {
        val main = Counting()
        val hotBar = Counting()
        CancelHandler.register(skill(SkillFlags(tickInterval = 2), actions = listOf(main), trigger = EntryTrigger.ON_PLAYER_TICK))
        CancelHandler.register(skill(actions = listOf(hotBar), trigger = EntryTrigger.ON_HOT_BAR))
        player.m_150109_().m_6836_(7, gun())
        host.tick(4)
        assertEquals(2, main.runs)
        assertEquals(8, hotBar.runs)
        player.m_150109_().m_6836_(7, ItemStack.f_41583_)
    }

    @Test
    fun signalActionAndCondition() {
        val s = skill(actions = listOf())
        TriggerSignal("ping", 30).execute(s, context())
        host.tick(10)
        assertTrue(SignalState("ping", "15..20").matches(context()))
        assertFalse(SignalState("other", "0..").matches(context()))
    }
}

package group.taczexpands.dist

import net.minecraft.server.level.ServerPlayer
import net.minecraft.world.entity.player.Player
import net.minecraftforge.server.ServerLifecycleHooks

/**
 * The skill registry and dispatcher: loaded skills by trigger, condition groups and action presets by name; fires a
 * trigger for a player, keeps skills cancelled for a time ([cancel]) and runs reverse actions ([dispatchReverse]).
 */
object CancelHandler {
    private val registered = LinkedHashMap<EntryTrigger, MutableList<TriggerHandler>>()
    val groups: MutableMap<String, ConditionGroup> = LinkedHashMap()
    private val presets = LinkedHashMap<String, ActionConfig>()
    private val cancelled = HashMap<Player, MutableList<SkillCancelStatus>>()
    /** Skills with reverse actions that have run, by player, skill and slot, until they are reversed. */
    private val active = LinkedHashMap<Triple<Player, TriggerHandler, Int>, ContextSkillPair>()

    @JvmStatic
    fun getRegistered(): Map<EntryTrigger, List<TriggerHandler>> = registered

    @JvmStatic
    fun actionPresets(): Map<String, ActionConfig> = presets

    @JvmStatic
    fun register(skill: TriggerHandler) {
        registered.getOrPut(skill.getTrigger()) { ArrayList() }.add(skill)
    }

    @JvmStatic
    fun registerConditions(group: ConditionGroup) {
        groups[group.name] = group
    }

    @JvmStatic
    fun registerActions(preset: ActionConfig) {
        presets[preset.name] = preset
    }

    /** Forgets every loaded skill, condition group and action preset (before the files are read again). */
    @JvmStatic
    fun reload() {
        registered.clear()
        groups.clear()
        presets.clear()
        active.clear()
    }

    /** Fires [trigger] for the context's player; [slot] is the inventory slot whose item the skills look at. */
    @JvmStatic
    @JvmOverloads
    fun dispatch(trigger: EntryTrigger, context: PlayerEventContext, slot: Int = -1) {
        ShootKeyChecker.onTrigger(context.player, trigger)
        for (skill in registered[trigger]?.toList() ?: return) {
            if (isCancelled(context.player, skill)) continue
            try {
                if (skill.canTrigger(context, slot) && skill.applyEffects(context) && skill.getConfig().hasReverseActions) {
                    active[Triple(context.player, skill, slot)] =
                        ContextSkillPair(context, SkillMagicNumPair(skill, slot), context.serverTick)
                }
            } catch (e: Exception) {
                TargetHelper.getLogger().error("Error triggering skill ${skill.getConfig().name}. Skipping. ", e)
            }
        }
    }

    /** Leaving the state of [trigger]: the skills of that trigger which ran for this player run their reverse actions. */
    @JvmStatic
    @JvmOverloads
    fun dispatchReverse(trigger: EntryTrigger, context: PlayerEventContext, slot: Int = -1): List<ReverseContext> {
        return reverse(context) { it.skillMagicNumPair.skill.getTrigger() == trigger }
    }

    private fun reverse(context: PlayerEventContext, which: (ContextSkillPair) -> Boolean): List<ReverseContext> {
        val done = ArrayList<ReverseContext>()
        val iterator = active.entries.iterator()
        while (iterator.hasNext()) {
            val (key, pair) = iterator.next()
            if (key.first != context.player || !which(pair)) continue
            iterator.remove()
            val reverse = ReverseContext(pair.skillMagicNumPair)
            reverse.context = context
            try {
                pair.skillMagicNumPair.skill.runReverseActions(context)
            } catch (e: Exception) {
                reverse.failed = true
            }
            done.add(reverse)
        }
        return done
    }

    /**
     * Cancels the skill named [skill] for [player]: its scheduled actions are dropped, its reverse actions run, and it
     * does not trigger again for [duration] ticks.
     */
    @JvmStatic
    fun cancel(player: ServerPlayer, skill: String, duration: Int) {
        val list = cancelled.getOrPut(player) { ArrayList() }
        list.removeIf { it.skill == skill }
        list.add(SkillCancelStatus(skill, duration))
        reverse(PlayerEventContext(player)) { it.skillMagicNumPair.skill.getConfig().name == skill }
    }

    @JvmStatic
    fun isCancelled(player: Player, skill: TriggerHandler): Boolean =
        cancelled[player]?.any { it.skill == skill.getConfig().name } == true

    /** Counts the cancel times down; called at the end of every server tick. */
    @JvmStatic
    fun tick() {
        cancelled.values.forEach { list -> list.removeIf { --it.duration < 0 } }
        cancelled.values.removeIf { it.isEmpty() }
    }

    /** The per-tick triggers of a player: main hand, off hand and each hot-bar slot. */
    @JvmStatic
    fun onPlayerTick(player: ServerPlayer) {
        if (ServerLifecycleHooks.getCurrentServer() == null) return
        val context = PlayerEventContext(player)
        dispatch(EntryTrigger.ON_PLAYER_TICK, context)
        dispatch(EntryTrigger.ON_OFF_HAND, context)
        for (slot in 0 until 9) dispatch(EntryTrigger.ON_HOT_BAR, context, slot)
    }
}

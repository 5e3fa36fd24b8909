package group.taczexpands.dist

import net.minecraft.server.level.ServerPlayer

/**
 * Input blocks of players: an action (shooting, missile fire, ...) blocked for a number of ticks under an identifier,
 * told to the player's client; lifted when the time runs out, by [unblockAction], or when its trigger fires.
 */
object ShootKeyChecker {
    private val blocks = HashMap<ServerPlayer, MutableList<ActionCancelStatus>>()

    /** Blocks [action] for [player] during [duration] ticks. */
    @JvmStatic
    @JvmOverloads
    fun blockAction(player: ServerPlayer, action: ActionTypes.Action, duration: Int, identifier: String?, until: EntryTrigger? = null) {
        val list = blocks.getOrPut(player) { ArrayList() }
        val status = list.find { it.action == action && it.identifier == identifier }
        if (status != null) {
            status.duration = duration
            status.entryTrigger = until
        } else list.add(ActionCancelStatus(action, identifier, duration, until))
        notify(player, action, duration, identifier)
    }

    /** Lifts the block of [action] set under [identifier]. */
    @JvmStatic
    fun unblockAction(player: ServerPlayer, action: ActionTypes.Action, identifier: String?) {
        val list = blocks[player] ?: return
        if (list.removeIf { it.action == action && it.identifier == identifier }) notify(player, action, 0, identifier)
    }

    /** True while [action] is blocked for [player]. */
    @JvmStatic
    fun isActionBlocked(player: ServerPlayer, action: ActionTypes.Action): Boolean =
        blocks[player]?.any { it.action == action } == true

    /** Lifts the blocks that last until [trigger] fires. */
    @JvmStatic
    fun onTrigger(player: ServerPlayer, trigger: EntryTrigger) {
        val list = blocks[player] ?: return
        list.filter { it.entryTrigger == trigger }.forEach { unblockAction(player, it.action, it.identifier) }
    }

    /** Counts the blocks down; called at the end of every server tick. */
    @JvmStatic
    fun tick() {
        for (list in blocks.values) {
            list.removeIf { s -> s.duration?.let { s.duration = it - 1; it - 1 <= 0 } ?: false }
        }
        blocks.values.removeIf { it.isEmpty() }
    }

    private fun notify(player: ServerPlayer, action: ActionTypes.Action, ticks: Int, identifier: String?) {
        try {
            PacketSender.sendToPlayer(ActionTypes(action, ticks, identifier ?: ""), player)
        } catch (e: Exception) {
            TargetHelper.getLogger().debug("Input block message not sent", e)
        }
    }
}

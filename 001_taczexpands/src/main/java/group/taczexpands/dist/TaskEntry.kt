package group.taczexpands.dist

import net.minecraft.server.level.ServerPlayer

/**
 * A task run once after [delay] server ticks from [DataManager.SCHEDULED_TASKS]; it is dropped unrun when its
 * skill has been cancelled for its player. The task may [schedule] itself again.
 */
class TaskEntry @JvmOverloads constructor(
    val trigger: TriggerHandler?,
    val player: ServerPlayer?,
    private val task: (TaskEntry) -> Unit,
    delay: Int,
    var cancelled: Boolean = false,
    private val onActuallyHit: ((TaskEntry) -> Unit)? = null,
) {
    var remaining: Int = delay
        private set
    private var rescheduled = false

    fun schedule(delay: Int) {
        remaining = delay
        rescheduled = true
    }

    /** Called every server tick; true when the task is done and leaves the schedule. */
    fun execute(): Boolean {
        if (cancelled || (trigger != null && player != null && CancelHandler.isCancelled(player, trigger))) return true
        if (--remaining > 0) return false
        rescheduled = false
        task(this)
        onActuallyHit?.invoke(this)
        return !rescheduled
    }
}

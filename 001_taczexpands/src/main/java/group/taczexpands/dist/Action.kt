package group.taczexpands.dist

/**
 * A skill action. [createEffect] resolves what the action works on when it is triggered, [execute] (three arguments)
 * does the work, after [delay] ticks. An action that overrides neither works on no selector and does nothing.
 */
interface Action {
    val delay: Int?

    /** Runs the action for a triggered skill: resolves its effect now and executes it now or after its delay. */
    fun execute(handler: TriggerHandler, context: PlayerEventContext) {
        val effect = createEffect(handler, context)
        val ticks = delay ?: 0
        if (ticks > 0) TargetHelper.sendTask(handler, context.player, ticks) { execute(handler, context, effect) }
        else execute(handler, context, effect)
    }

    fun createEffect(handler: TriggerHandler, context: PlayerEventContext): Effect = ActionResult(null)

    fun execute(handler: TriggerHandler, context: PlayerEventContext, effect: Effect) {}
}

/** The effect of an action working on the entities of one selector. */
open class ActionResult(private val entitySelector: EntitySelector?) : Effect() {
    val selector: EntitySelector get() = entitySelector!!
}

package group.taczexpands.dist

typealias ContentSelector = Effect
typealias TargetedActionResult = ActionResult
typealias EntitySelectionResult = ActionResult

/**
 * A skill action. [createEffect] resolves what the action works on when it is triggered, [execute] (three arguments)
 * does the work, after [delay] ticks. Implementations use several names for these two steps: each of those names
 * below defaults to the next one, so an action overrides any one of them.
 */
interface Action {
    val delay: Int?

    fun getDelayValue(): Int? = delay

    /** Runs the action for a triggered skill: resolves its effect now and executes it now or after its delay. */
    fun execute(handler: TriggerHandler, context: PlayerEventContext) {
        val effect = createEffect(handler, context)
        val ticks = getDelayValue() ?: 0
        if (ticks > 0) TargetHelper.sendTask(handler, context.player, ticks) { execute(handler, context, effect) }
        else execute(handler, context, effect)
    }

    fun perform(handler: TriggerHandler, context: PlayerEventContext) = execute(handler, context)
    fun trigger(handler: TriggerHandler, context: PlayerEventContext) = execute(handler, context)

    fun createEffect(handler: TriggerHandler, context: PlayerEventContext): Effect = createTask(handler, context)
    fun createTask(handler: TriggerHandler, context: PlayerEventContext): Effect = createExecutor(handler, context)
    fun createExecutor(handler: TriggerHandler, context: PlayerEventContext): Effect = toEffect(handler, context)
    fun toEffect(handler: TriggerHandler, context: PlayerEventContext): Effect = collectSelectors(handler, context)
    fun collectSelectors(handler: TriggerHandler, context: PlayerEventContext): Effect = createSelector(handler, context)
    fun createSelector(handler: TriggerHandler, context: PlayerEventContext): Effect = createEffects(handler, context)
    fun createEffects(handler: TriggerHandler, context: PlayerEventContext): Effect = create(handler, context)
    fun create(handler: TriggerHandler, context: PlayerEventContext): Effect = createAction(handler, context)
    fun createAction(handler: TriggerHandler, context: PlayerEventContext): ActionResult = createHandler(handler, context)
    fun createHandler(handler: TriggerHandler, context: PlayerEventContext): ActionResult = ActionResult(null)

    fun execute(handler: TriggerHandler, context: PlayerEventContext, effect: Effect) = apply(handler, context, effect)
    fun apply(handler: TriggerHandler, context: PlayerEventContext, effect: Effect) = fire(handler, context, effect)
    fun fire(handler: TriggerHandler, context: PlayerEventContext, effect: Effect) = emitParticles(handler, context, effect)
    fun emitParticles(handler: TriggerHandler, context: PlayerEventContext, effect: Effect) = spawnBullets(handler, context, effect)
    fun spawnBullets(handler: TriggerHandler, context: PlayerEventContext, effect: Effect) = applyAll(handler, context, effect)
    fun applyAll(handler: TriggerHandler, context: PlayerEventContext, effect: Effect) {
        if (effect is ActionResult) spawn(handler, context, effect)
    }
    fun spawn(handler: TriggerHandler, context: PlayerEventContext, result: ActionResult) = apply(handler, context, result)
    fun apply(handler: TriggerHandler, context: PlayerEventContext, result: ActionResult) {}
}

/** The effect of an action working on the entities of one selector. */
open class ActionResult(private val entitySelector: EntitySelector?) : Effect() {
    val selector: EntitySelector get() = entitySelector!!
}

package group.taczexpands.dist

typealias Condition2 = Condition
typealias Base = Condition
typealias EffectTarget = PlayerEventContext

/**
 * A skill condition: [matches] tells whether it holds in a trigger's context ([test] is the dispatcher's name for it).
 * Implementations use several names for it: each defaults to the next one, so a condition overrides any one of them.
 */
interface Condition {
    fun test(context: PlayerEventContext): Boolean = matches(context)
    fun matches(context: PlayerEventContext): Boolean = canConsume(context)
    fun canConsume(target: EffectTarget): Boolean = hasPermission(target)
    fun hasPermission(context: PlayerEventContext): Boolean = matchesPlayerState(context)
    fun matchesPlayerState(context: PlayerEventContext): Boolean = standsOn(context)
    fun standsOn(context: PlayerEventContext): Boolean = isActive(context)
    fun isActive(context: PlayerEventContext): Boolean = hasEnoughItems(context)
    fun hasEnoughItems(context: PlayerEventContext): Boolean = false
}

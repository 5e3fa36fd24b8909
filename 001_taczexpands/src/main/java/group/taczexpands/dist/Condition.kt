package group.taczexpands.dist

/**
 * A skill condition: [matches] tells whether it holds in a trigger's context.
 */
interface Condition {
    fun matches(context: PlayerEventContext): Boolean
}

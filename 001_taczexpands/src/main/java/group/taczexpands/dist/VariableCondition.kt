/*
 * A serializable condition, tagged Variables, that holds when every listed variable matches an
 * entity picked by an optional selector.
 */
package group.taczexpands.dist

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("Variables")
data class VariableCondition(
    private val variables: List<Variable>,
    private val selector: EntitySelectorData? = null
) : Condition {
    companion object {
        /**
         * Sample with one default variable and no selector.
         */
        val EXAMPLE = VariableCondition(listOf(Variable()))
    }

    fun peekSelector(): EntitySelectorData? = selector

    fun listVariables(): List<Variable> = variables

    override fun matches(context: PlayerEventContext): Boolean {
        // When no entity is found, the event's player becomes the target.
        val entity = SelectorHelper.createSelector(selector, context).findFirst(context) ?: context.player

        // An empty list matches.
        for (variable in variables) {
            if (!variable.matches(context, entity)) {
                return false
            }
        }

        return true
    }
}

/*
 * Serializable named list of conditions, whose toString output uses the label ConditionConfig.
 */
package group.taczexpands.dist

import kotlinx.serialization.Serializable

@Serializable
data class ConditionGroup(
    val name: String,
    val conditions: List<Condition>
){
    override fun toString(): String {
        return "ConditionConfig(name=$name, conditions=$conditions)"
    }
}

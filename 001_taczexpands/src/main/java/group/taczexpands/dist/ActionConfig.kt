package group.taczexpands.dist

import kotlinx.serialization.Serializable

@Serializable
data class ActionConfig(val name: String, val actions: List<Action>)
{
    val actionList: List<Action> get() = actions
}

/** An action preset file of `actions/`. */
typealias ActionChain = ActionConfig

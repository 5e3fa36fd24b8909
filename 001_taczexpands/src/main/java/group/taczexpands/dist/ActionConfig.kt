package group.taczexpands.dist

import kotlinx.serialization.Serializable

/** An action preset file of `actions/`. */
@Serializable
data class ActionConfig(val name: String, val actions: List<Action>)

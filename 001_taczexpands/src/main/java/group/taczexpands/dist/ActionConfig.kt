package group.taczexpands.dist

import kotlinx.serialization.Serializable

@Serializable
data class ActionConfig(val name: String, val actions: List<Action>)

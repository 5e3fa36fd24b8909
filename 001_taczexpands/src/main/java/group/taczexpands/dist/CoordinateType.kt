package group.taczexpands.dist

import kotlinx.serialization.Serializable

// How a camera path point is given: in world coordinates, or relative to the player.
@Serializable
enum class CoordinateType { ABSOLUTE, RELATIVE }

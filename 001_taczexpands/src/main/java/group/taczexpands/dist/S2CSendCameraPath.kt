/*
 * Serializable message holding camera paths, empty by default, and flags allowing movement and
 * rotation.
 */
package group.taczexpands.dist

import kotlinx.serialization.Serializable

@Serializable
data class S2CSendCameraPath(
    val allowMove: Boolean,
    val allowRotate: Boolean,
    val cameraPathList: List<CameraPath> = emptyList(),
)

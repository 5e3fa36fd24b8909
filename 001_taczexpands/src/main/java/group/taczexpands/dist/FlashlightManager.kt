package group.taczexpands.dist

// Depth maps of the flashlight cones (rendering itself is not done here); captureDepth asks for one depth screenshot.
object FlashlightManager {
    var captureDepth = false
    var depthMapsRendered = 0
        private set

    fun bindDepthTarget(instance: FlashlightInstance) {
        instance.targetHolder.textureTarget.m_83947_(true)
        depthMapsRendered++
    }
}

package group.taczexpands.dist

import net.minecraft.client.Minecraft
import net.minecraft.world.phys.Vec3
import net.minecraftforge.client.event.ViewportEvent

// Plays a camera path on the client: each point holds the camera (position, angles) for its duration, in order;
// movement and rotation input are locked while it runs if the server asked.
object NetworkStateHandler {
    var paths: List<CameraPath> = emptyList()
        private set
    var lockMove = false
        private set
    var lockRotate = false
        private set
    private var startMillis = 0L

    fun applyCameraPath(paths: List<CameraPath>, lockMove: Boolean, lockRotate: Boolean) {
        this.paths = paths
        this.lockMove = lockMove
        this.lockRotate = lockRotate
        startMillis = System.currentTimeMillis()
    }

    fun current(now: Long = System.currentTimeMillis()): CameraPath? {
        var t = now - startMillis
        for (p in paths) {
            if (t < p.durationMillis) return p
            t -= p.durationMillis
        }
        if (paths.isNotEmpty()) { paths = emptyList(); lockMove = false; lockRotate = false }
        return null
    }

    fun isRunning() = current() != null

    fun apply(event: ViewportEvent.ComputeCameraAngles) {
        val p = current() ?: return
        val player = Minecraft.m_91087_().f_91074_
        val relative = p.coordinateType == CoordinateType.RELATIVE && player != null
        p.yaw?.let { event.yaw = if (relative) player!!.m_146908_() + it else it }
        p.pitch?.let { event.pitch = if (relative) player!!.m_146909_() + it else it }
        p.roll?.let { event.roll = it }
        if (p.x != null || p.y != null || p.z != null) {
            val cam = event.camera.m_90583_()
            val base = if (relative) player!!.m_146892_() else Vec3(0.0, 0.0, 0.0)
            event.camera.setPosition(Vec3(p.x?.plus(base.f_82479_) ?: cam.f_82479_, p.y?.plus(base.f_82480_) ?: cam.f_82480_,
                p.z?.plus(base.f_82481_) ?: cam.f_82481_))
        }
    }
}

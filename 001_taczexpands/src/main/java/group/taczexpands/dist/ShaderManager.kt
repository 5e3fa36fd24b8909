package group.taczexpands.dist

import kotlin.math.atan2
import kotlin.math.sqrt
import net.minecraft.client.renderer.ShaderInstance
import net.minecraft.world.entity.Entity
import net.minecraft.world.phys.Vec3
import net.minecraftforge.client.event.ViewportEvent

// Client state: the mod's core shaders, running camera shakes, rotation effects, the drawing flag and the camera tracker.
object ShaderManager {
    var blitScreenScopeShader: ShaderInstance? = null
    var armorCutoutNoCullShader: ShaderInstance? = null
    var entityCutoutNoCullShader: ShaderInstance? = null
    var entityTranslucentShader: ShaderInstance? = null
    var cursorShader: ShaderInstance? = null

    private val shakes: MutableList<ShakeEffect> = mutableListOf()
    private val gunEffects: MutableList<GunEffect> = mutableListOf()
    private val cameraTracker = CameraTracker()
    private var drawing = false

    fun addShake(effect: ShakeEffect) { shakes.add(effect) }
    fun getShakes(): MutableList<ShakeEffect> = shakes
    fun getGunEffects(): MutableList<GunEffect> = gunEffects
    fun getCameraTracker() = cameraTracker
    fun setDrawing(value: Boolean) { drawing = value }
    fun isDrawing() = drawing

    // Adds the running shakes to the camera angles of this frame; finished shakes are dropped.
    fun onComputeCameraAngles(event: ViewportEvent.ComputeCameraAngles) {
        CameraController.apply(event)
        val now = System.currentTimeMillis()
        shakes.removeIf { it.isFinished(now) }
        for (shake in shakes) {
            val (yaw, pitch) = shake.offsets(now)
            event.yaw += yaw
            event.pitch += pitch
        }
    }

    class CameraTracker {
        var lastHit: Entity? = null
            private set

        // (yaw, pitch) in degrees looking along the vector.
        fun toRotation(v: Vec3): Pair<Float, Float> {
            val h = sqrt(v.f_82479_ * v.f_82479_ + v.f_82481_ * v.f_82481_)
            val yaw = Math.toDegrees(atan2(-v.f_82479_, v.f_82481_)).toFloat()
            val pitch = Math.toDegrees(atan2(-v.f_82480_, h)).toFloat()
            return yaw to pitch
        }

        fun handleBulletHit(bullet: Entity) { lastHit = bullet }
    }
}

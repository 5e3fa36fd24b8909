package group.taczexpands.dist

import net.minecraft.client.Camera
import net.minecraft.world.entity.LivingEntity
import org.joml.Matrix4f

// One flashlight cone to render: its holder, depth target, range, angle (degrees), luminance and view/projection.
class FlashlightInstance(
    val firstPerson: Boolean,
    val entity: LivingEntity,
    val targetHolder: TextureTargetHolder,
    val range: Float,
    val angle: Float,
    val luminance: Float,
    val baseViewMatrix: Matrix4f,
    val baseProjMatrix: Matrix4f,
) {
    val camera = Camera().also { it.setup(entity) }
    val viewMatrix = Matrix4f()
    val projMatrix = Matrix4f()

    init { updateMatrices(Matrix4f(), Matrix4f()) }

    fun updateMatrices(modelView: Matrix4f, projection: Matrix4f) {
        if (firstPerson) {
            viewMatrix.set(baseViewMatrix).mul(modelView)
            projMatrix.set(baseProjMatrix)
        } else {
            viewMatrix.identity().rotateX(Math.toRadians(camera.m_90589_().toDouble()).toFloat())
                .rotateY(Math.toRadians(camera.m_90590_().toDouble() + 180.0).toFloat())
            projMatrix.setPerspective(Math.toRadians(angle.toDouble() * 2).toFloat(), 1f, 0.05f, range)
        }
    }
}

package group.taczexpands.dist

import com.tacz.guns.entity.EntityKineticBullet

class CameraData(
    var bullet: EntityKineticBullet? = null,
    var yaw: Float? = null,
    var pitch: Float? = null,
)

fun CameraData.getBullet(): EntityKineticBullet? = bullet
fun CameraData.bindBullet(bullet: EntityKineticBullet) { this.bullet = bullet }
fun CameraData.getYaw(): Float? = yaw
fun CameraData.getPitch(): Float? = pitch
fun CameraData.setYaw(yaw: Float) { this.yaw = yaw }
fun CameraData.setPitch(pitch: Float) { this.pitch = pitch }
// Names the camera packet handler uses: the bound missile, and the angles the shooter's camera steers it by.
val CameraData.guideTarget: EntityKineticBullet? get() = bullet
val CameraData.guideAim: Float? get() = yaw
var CameraData.tvYaw: Float?
    get() = yaw
    set(value) { yaw = value }
var CameraData.tvPitch: Float?
    get() = pitch
    set(value) { pitch = value }

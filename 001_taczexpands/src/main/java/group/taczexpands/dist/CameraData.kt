package group.taczexpands.dist

import com.tacz.guns.entity.EntityKineticBullet

class CameraData(
    var bullet: EntityKineticBullet? = null,
    var yaw: Float? = null,
    var pitch: Float? = null,
)

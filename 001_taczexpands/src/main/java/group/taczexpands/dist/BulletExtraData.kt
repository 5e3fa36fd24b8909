package group.taczexpands.dist

import com.tacz.guns.api.event.common.EntityHurtByGunEvent
import com.tacz.guns.entity.EntityKineticBullet
import com.tacz.guns.resource.pojo.data.gun.BulletData
import group.taczexpands.server.accessor.IAccessorBullet
import net.minecraft.world.entity.Entity
import net.minecraft.world.phys.Vec3

// Per-bullet state the bullet mixin keeps (IAccessorBullet): its bullet data, missile guidance state, the hits it made.
class BulletExtraData {
    var bulletData: BulletData? = null
    var isInitialized = true
    var isBound = true
    var targetEntity: Entity? = null
    var targetPosition: Vec3? = null
    var jamTarget: Entity? = null
    var radarTimer = 0
    var jamTimer = 0
    var flightProfile: BulletExtraType? = null
    var climbing = false
    var strike = false
    var lockingFlag = false
    // Where the bullet last hit an entity (the hurt event's hit vector).
    var lastHitVec: Vec3? = null
    private val hurtEvents = LinkedHashMap<EntityHurtByGunEvent, Boolean>()

    // The entities the bullet hurt, each with whether the hit was a headshot.
    fun hurtEvents(): MutableMap<EntityHurtByGunEvent, Boolean> = hurtEvents

    companion object {
        @JvmStatic
        fun of(bullet: EntityKineticBullet): BulletExtraData = (bullet as IAccessorBullet).`taczexpands$getBulletExtraData`()
    }
}

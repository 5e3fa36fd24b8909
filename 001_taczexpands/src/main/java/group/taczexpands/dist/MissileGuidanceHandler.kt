package group.taczexpands.dist

import com.tacz.guns.entity.EntityKineticBullet

// DataParameters' secondary handler: the guidance of a bullet's tick.
class MissileGuidanceHandler(private val guidance: MissileGuidance) : (EntityKineticBullet) -> Pair<Boolean, Boolean> {
    override fun invoke(bullet: EntityKineticBullet): Pair<Boolean, Boolean> = guidance.tickGuidance(bullet)
}

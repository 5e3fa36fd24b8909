package group.taczexpands.dist

import com.tacz.guns.api.event.common.EntityHurtByGunEvent
import com.tacz.guns.entity.EntityKineticBullet
import net.minecraft.server.level.ServerPlayer
import net.minecraft.world.entity.Entity

/** A player's bullet reaching an entity; [hurtEvent] is the damage event when there is one. */
open class EntityContext(
    player: ServerPlayer,
    val hitEntity: Entity?,
    val bulletEntity: EntityKineticBullet?,
    val hurtEvent: EntityHurtByGunEvent.Pre?
) : PlayerEventContext(player, hurtEvent) {
    private val baseDamage: Float = hurtEvent?.baseAmount ?: 0f

    /** The damage the event had before any Modify changed it. */
    fun originalDamage(): Float = baseDamage
}

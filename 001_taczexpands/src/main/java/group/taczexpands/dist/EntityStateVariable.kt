package group.taczexpands.dist

import group.taczexpands.dist.TargetHelper.isHoldingMissileGun
import net.minecraft.world.entity.Entity
import net.minecraft.world.entity.LivingEntity

class EntityStateVariable : PropertyVariables.Variable(
    StringDecryptor.decrypt("awTbgR1kEguIR5NjqTE2dQ==", longArrayOf(
        9209760333098944041L,
        1096177906730802333L
    ))
) {
    override fun evaluate(context: PlayerEventContext, entity: Entity?): Boolean {
        val livingEntity = entity as LivingEntity
        return isHoldingMissileGun(livingEntity)
    }
}

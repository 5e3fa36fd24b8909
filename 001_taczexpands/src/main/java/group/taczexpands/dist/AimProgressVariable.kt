package group.taczexpands.dist

import com.tacz.guns.api.entity.IGunOperator

import group.taczexpands.dist.PropertyVariables.Variable

import net.minecraft.world.entity.Entity
import net.minecraft.world.entity.LivingEntity

class AimProgressVariable : Variable(strings[0]) {
    override fun evaluate(context: PlayerEventContext, entity: Entity?): Float? {
        val livingEntity = entity as LivingEntity
        return IGunOperator.fromLivingEntity(livingEntity).synAimingProgress
    }

    companion object {
        private val strings = arrayOf(
            StringDecryptor.decrypt("tU8J1jMaSyPtYuLkQDpN3Q==", longArrayOf(-4973687611869155553L, -1220391578500963032L)),
            StringDecryptor.decrypt("UYAzd83yOs7yTwIYIgwnXw==", longArrayOf(-3282805285301331683L, 5995795700299798911L))
        )
    }
}

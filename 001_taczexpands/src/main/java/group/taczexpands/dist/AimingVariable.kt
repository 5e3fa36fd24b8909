package group.taczexpands.dist

import com.tacz.guns.api.entity.IGunOperator

import group.taczexpands.dist.PropertyVariables.Variable

import net.minecraft.world.entity.Entity
import net.minecraft.world.entity.LivingEntity

class AimingVariable : Variable(strings[0]) {
    override fun evaluate(context: PlayerEventContext, entity: Entity?): Boolean? {
        val livingEntity = entity as LivingEntity
        return IGunOperator.fromLivingEntity(livingEntity).synIsAiming
    }

    companion object {
        private val strings = arrayOf(
            StringDecryptor.decrypt("nTgBo/XYeVyHq63LvADcxQ==", longArrayOf(-4674367985511664668L, -1540294163239522310L)),
            StringDecryptor.decrypt("Oo5FRrlrueAk2QbAG9zP1g==", longArrayOf(6252488573637618206L, -3082038480669488921L))
        )
    }
}

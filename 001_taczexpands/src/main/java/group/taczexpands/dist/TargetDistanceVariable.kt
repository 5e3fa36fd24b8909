package group.taczexpands.dist

import group.taczexpands.dist.TargetHelper.getDistanceToTarget
import net.minecraft.world.entity.Entity

class TargetDistanceVariable : PropertyVariables.Variable(
    StringDecryptor.decrypt("yulpEaJhTZZPqM1NdaAKfQ==", longArrayOf(
        -907128022259920492L,
        2851362633431874892L
    ))
) {
    override fun evaluate(context: PlayerEventContext, shooter: Entity?) = shooter?.let {
        getDistanceToTarget(it, ConfigHolder.getTargetRange().get()).toFloat()
    } ?: -1.0f
}

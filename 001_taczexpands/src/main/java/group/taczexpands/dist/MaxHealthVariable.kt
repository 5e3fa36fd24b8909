package group.taczexpands.dist

import net.minecraft.world.entity.Entity

class MaxHealthVariable: PropertyVariables.Variable(
    StringDecryptor.decrypt("/Sojpy7BjKl9eIdC8irrVw==", longArrayOf(-5507125005881501890L, 408794391795757349L))
) {
    override fun evaluate(context: PlayerEventContext, entity: Entity?): Float {
        return TargetHelper.getMaxHealthOf(entity!!)
    }
}

package group.taczexpands.dist

import com.ezylang.evalex.data.EvaluationValue
import net.minecraft.nbt.CompoundTag
import net.minecraft.world.entity.Entity
import net.minecraft.world.entity.LivingEntity

class NbtStoredVariable(
    private val nbtKey: TagValue<Float>,
    name: String
): PropertyVariables.Variable(name) {
    override fun setValue(context: PlayerEventContext, entity: Entity?, value: Any?) {
        storeValue(context, entity, value as Float?)
    }

    fun storeValue(context: PlayerEventContext, entity: Entity?, value: Float?) {
        val (gun, stack) = TargetHelper.getMainHandPair(entity as? LivingEntity ?: return)
        if (gun == null)
            return
        NbtKeys.dataTag().getOrSet(stack, ::CompoundTag)!!.toUpdate(nbtKey, value)
    }

    override fun evaluate(context: PlayerEventContext, entity: Entity?): Float? {
        val (gun, stack) = TargetHelper.getMainHandPair(entity as? LivingEntity ?: return -1.0F)
        if (gun == null)
            return -1.0F
        return NbtKeys.dataTag().getOrDefault(stack).toGet(nbtKey)
    }

    override fun convertResult(result: EvaluationValue): Float? {
        if (!result.isNumberValue)
            return null
        return result.numberValue.toFloat()
    }
}

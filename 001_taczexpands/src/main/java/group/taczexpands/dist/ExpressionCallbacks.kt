package group.taczexpands.dist

import net.minecraft.network.chat.Component
import net.minecraft.server.level.ServerPlayer
import net.minecraft.world.entity.LivingEntity
import net.minecraft.world.scores.criteria.ObjectiveCriteria
import net.minecraftforge.server.ServerLifecycleHooks

/**
 * Registers expression getters and prefixed value setters for living entities
 * with [CallbackRegistry]. Only server players are handled.
 */
object ExpressionCallbacks {
    private val strings = initStrings()

    private fun initStrings(): Array<String> = arrayOf(
        StringDecryptor.decrypt("QUcSWzvVyIA+gpHXraQ/1w==", longArrayOf(-5031954121073174436L, -1520443816567420056L)),
        StringDecryptor.decrypt("GLbdwHLogsMxckylCZuEyQ==", longArrayOf(-2216032440827012888L, 528879673473347642L)),
        StringDecryptor.decrypt("MZv2+7r5a6apMo4Ai4Efaw==", longArrayOf(-3250234698971731857L, 5448408664203042238L)),
        StringDecryptor.decrypt("nzfKp4uZSBQK8SAJEE/1sQ==", longArrayOf(-5270575732513976314L, -4533940761673833078L)),
        StringDecryptor.decrypt("qPDeuLioEvEei2LBwnA9dA==", longArrayOf(5545446157274842174L, 3010324018329106822L)),
        StringDecryptor.decrypt("xvxhAStxPS6PNfhBHM0fTQ==", longArrayOf(-5118631225022416659L, -4656824606410387515L)),
        StringDecryptor.decrypt("fe0y1e2KJ0uuClnfzG2DLQ==", longArrayOf(-7094572481639004040L, -3806106982798561482L))
    )

    fun evaluateInt(entity: LivingEntity, expr: String): Int {
        if (entity is ServerPlayer) {
            val expression = ExpressionEvaluator.buildExpressionWithDefaults(
                expr,
                PlayerEventContext(entity),
                entity
            )
            val result = expression.evaluate()
            return result.numberValue.toInt()
        }
        return 0
    }

    fun evaluateFloat(entity: LivingEntity, expr: String): Float {
        if (entity is ServerPlayer) {
            val expression = ExpressionEvaluator.buildExpressionWithDefaults(
                expr,
                PlayerEventContext(entity),
                entity
            )
            val result = expression.evaluate()
            return result.numberValue.toFloat()
        }
        return 0f
    }

    fun evaluateString(entity: LivingEntity, expr: String): String {
        if (entity is ServerPlayer) {
            val expression = ExpressionEvaluator.buildExpressionWithDefaults(
                expr,
                PlayerEventContext(entity),
                entity
            )
            val result = expression.evaluate()
            return result.stringValue
        }
        return strings[0]
    }

    fun setScore(entity: LivingEntity, name: String, value: Int): Boolean {
        if (entity is ServerPlayer) {
            if (name.startsWith(strings[1])) {
                val server = ServerLifecycleHooks.getCurrentServer()
                val scoreboard = server.m_129896_()
                val objName = "tacz_${name.removePrefix(strings[2])}"
                if (!scoreboard.m_83459_(objName)) {
                    scoreboard.m_83436_(objName, ObjectiveCriteria.f_83588_,
                        Component.m_237113_(objName), ObjectiveCriteria.f_83588_.m_83622_())
                }
                val objective = scoreboard.m_83469_(objName)
                scoreboard.m_83471_(entity.m_6302_(), objective).m_83402_(value)
                return true
            }
            return false
        }
        return false
    }

    fun setFloatValue(entity: LivingEntity, name: String, value: Float): Boolean {
        if (entity is ServerPlayer) {
            if (name.startsWith(strings[3])) {
                val storage = ScoreSavedData.getForCurrentServer()
                val storeName = name.removePrefix(strings[4])
                storage.getOrCreateEntry(NbtValueType.getFloatType(), storeName).setValue(entity, value)
                return true
            }
            return false
        }
        return false
    }

    fun setStringValue(entity: LivingEntity, name: String, value: String): Boolean {
        if (entity is ServerPlayer) {
            if (name.startsWith(strings[5])) {
                val storage = ScoreSavedData.getForCurrentServer()
                val storeName = name.removePrefix(strings[6])
                storage.getOrCreateEntry(NbtValueType.getStringType(), storeName).setValue(entity, value)
                return true
            }
            return false
        }
        return false
    }

    fun dispatchSignal(entity: LivingEntity, inputJson: String, resultHint: Int): Boolean {
        SignalDispatcher.addSignal(inputJson, resultHint)
        return true
    }

    fun registerCallbacks() {
        CallbackRegistry.registerIntGetter { entity, expr -> evaluateInt(entity, expr) }
        CallbackRegistry.registerFloatGetter { entity, expr -> evaluateFloat(entity, expr) }
        CallbackRegistry.registerStringGetter { entity, expr -> evaluateString(entity, expr) }
        CallbackRegistry.registerIntSetter { entity, name, value -> setScore(entity, name, value) }
        CallbackRegistry.registerFloatSetter { entity, name, value -> setFloatValue(entity, name, value) }
        CallbackRegistry.registerStringSetter { entity, name, value -> setStringValue(entity, name, value) }
        CallbackRegistry.registerSignalHandler { entity, key, hint -> dispatchSignal(entity, key, hint) }
    }
}

package group.taczexpands.dist

import com.ezylang.evalex.Expression

import kotlin.math.sqrt

import net.minecraft.util.Mth
import net.minecraft.world.entity.Entity
import net.minecraft.world.entity.ai.attributes.Attributes
import net.minecraft.world.phys.Vec3

class ExpressionEntityPlacer(
    val entity: DelegatingLivingEntity,
    val target: Entity,
    val context: PlayerEventContext,
    val x: String?,
    val y: String?,
    val z: String?,
    val yaw: String?,
    val pitch: String?,
    val life: Int,
    val skill: TriggerHandler,
    val onDeath: ChainAction?,
    // NBT 变量字符串（在放置时求值一次并写入 renderData）
    nbtX: String?,
    nbtY: String?,
    nbtZ: String?
) {
    companion object {
        private val strings = arrayOf(
            StringDecryptor.decrypt("43tm6OnrA3KSxdXEzuKaHA==", longArrayOf(-3059107964965894074L, -1155286916844824780L)),
            StringDecryptor.decrypt("aLMNvQg+dinF+5KelunTxw==", longArrayOf(-3293849032374322071L, -1138451419488539477L)),
            StringDecryptor.decrypt("gJKTw2FagbhTJTrHKqecIw==", longArrayOf(-6007334586170921080L, -4874270582634461391L)),
            StringDecryptor.decrypt("fbelx0If+eT2M9dSbHXBtA==", longArrayOf(-3974029149484180287L, -5262555465206073330L)),
            StringDecryptor.decrypt("0iS5usLexKdlAeBA3fzcjw==", longArrayOf(-3169243903039444714L, 6742384393035931159L)),
            StringDecryptor.decrypt("7SfM2rSkIRjn4c9QUeq4vA==", longArrayOf(-4340559825222352659L, 7176039443095062259L)),
            StringDecryptor.decrypt("1ptasaXMUBSeTcnEpLIh6hxlrX2zE2YC43e2CpFgjTQ=", longArrayOf(5741141782311118037L, -7606644293388333581L)),
            StringDecryptor.decrypt("YdMDSuWfIuEiJ+niaTYRQw==", longArrayOf(4881460501407340537L, -398930412690235120L)),
            StringDecryptor.decrypt("TPbdPBbRYAS9+2U0k6IWyzEZPqin1G3W/yejWIALRog=", longArrayOf(8359943832619021630L, 6927385142602577231L)),
            StringDecryptor.decrypt("Ubx6JWsFWaWSmZjPvJUistCGeh+TebhLRSnGidV1mWI=", longArrayOf(5922418091058263253L, -2189229887986701775L)),
            StringDecryptor.decrypt("7WWKDTkZSAW3sbmfQNKxuw==", longArrayOf(8214701904992691055L, -6480919046100946428L)),
            StringDecryptor.decrypt("o3AQddIVL4hKRaX5e0sgh5RaSvpjHvNk2bj4ofmi2y8=", longArrayOf(2762754247883930088L, 6614181515668255982L)),
            StringDecryptor.decrypt("buqfNTKfyEQGNq2PJP3B5g==", longArrayOf(-5801410483869379964L, -5155613920666090682L)),
            StringDecryptor.decrypt("zrO7vYU2sBTe211cTKWmbw==", longArrayOf(8451462873296313035L, -6389159161125023682L)),
            StringDecryptor.decrypt("hLLN/GGgCYMwd+NEelqMPw==", longArrayOf(4744663074195057890L, 3964992304208767859L))
        )
    }

    private var triggeredOnDeath = false

    init {
        // 1. 计算初始位置
        val startLocation = if (x != null && y != null && z != null) {
            Vec3(
                ExpressionEvaluator.buildExpressionWithDefaults(x, context, target, null) { bindVariables(it) }.evaluate().numberValue.toDouble(),
                ExpressionEvaluator.buildExpressionWithDefaults(y, context, target, null) { bindVariables(it) }.evaluate().numberValue.toDouble(),
                ExpressionEvaluator.buildExpressionWithDefaults(z, context, target, null) { bindVariables(it) }.evaluate().numberValue.toDouble()
            )
        } else target.m_20182_()

        // 2. 计算初始角度
        val startYaw = if (yaw != null) {
            ExpressionEvaluator.buildExpressionWithDefaults(yaw, context, target, null) { bindVariables(it) }.evaluate().numberValue.toFloat()
        } else target.m_6080_()

        val startPitch = if (pitch != null) {
            ExpressionEvaluator.buildExpressionWithDefaults(pitch, context, target, null) { bindVariables(it) }.evaluate().numberValue.toFloat()
        } else target.m_146909_()

        // 3. 设置实体状态
        entity.m_146884_(startLocation)
        entity.m_146922_(startYaw)
        entity.m_146926_(startPitch)

        // 3b. 写入 NBT 变量到 renderData
        val nx = if (nbtX != null) ExpressionEvaluator.buildExpressionWithDefaults(nbtX, context, target, null) { bindVariables(it) }.evaluate().numberValue.toFloat() else null
        val ny = if (nbtY != null) ExpressionEvaluator.buildExpressionWithDefaults(nbtY, context, target, null) { bindVariables(it) }.evaluate().numberValue.toFloat() else null
        val maxHealth = if (nbtZ != null) ExpressionEvaluator.buildExpressionWithDefaults(nbtZ, context, target, null) { bindVariables(it) }.evaluate().numberValue.toDouble() else null
        val tag = entity.renderData
        if (nx != null && ny != null) {
            tag.m_128350_(strings[0], nx)
            tag.m_128350_(strings[1], ny)
        }
        if (maxHealth != null) {
            tag.m_128347_(strings[2], maxHealth)
            // 设置最大生命值
            entity.m_21051_(Attributes.f_22276_)?.m_22100_(maxHealth)
            // 设置实体血量为满血
            entity.m_21153_(maxHealth.toFloat())
            entity.m_20331_(false)
        }
        entity.setRenderData(tag)
        // 注册实例
        ScreenInstanceManager.getInstances()[entity] = this

    }

    fun tick() {
        // 1. 生命周期检查
        if (life >= 0 && entity.f_19797_ > life) {
            entity.m_146870_()
            ScreenInstanceManager.getInstances().remove(entity)
            return
        }

        // 2. 动态更新
        // 逻辑：每一 Tick 都确保位置符合表达式。
        // 表达式为空时保持当前值。

        // 处理位置
        val curX = entity.m_20185_()
        val curY = entity.m_20186_()
        val curZ = entity.m_20189_()
        val curYaw = entity.m_146908_()
        val curPitch = entity.m_146909_()

        val nextX = evaluateDouble(x, curX)
        val nextY = evaluateDouble(y, curY)
        val nextZ = evaluateDouble(z, curZ)
        val nextYaw = evaluateFloat(yaw, curYaw)
        val nextPitch = evaluateFloat(pitch, curPitch)

        // 执行瞬移
        entity.m_7678_(nextX, nextY, nextZ, nextYaw, nextPitch)
    }

    fun fireDeathTrigger() {
        if (!triggeredOnDeath) {
            triggeredOnDeath = true
            // 触发绑定的死亡动作
            onDeath?.execute(skill, context)
        }
    }

    fun evaluateFloat(expr: String?, default: Float): Float {
        if (expr == null) return default
        try {
            return ExpressionEvaluator.buildExpressionWithDefaults(expr, context, target, null) { bindVariables(it) }.evaluate().numberValue.toFloat()
        } catch (e: Exception) {
            e.printStackTrace()
            return default
        }
    }

    fun evaluateDouble(expr: String?, default: Double): Double {
        if (expr == null) return default
        try {
            return ExpressionEvaluator.buildExpressionWithDefaults(expr, context, target, null) { bindVariables(it) }.evaluate().numberValue.toDouble()
        } catch (e: Exception) {
            e.printStackTrace()
            return default
        }
    }

    // 为表达式中未定义的变量绑定实体、目标与玩家的数据
    fun bindVariables(expression: Expression): Expression {
        for (variable in expression.undefinedVariables) {
            when (variable) {
                strings[3] -> expression.with(variable, entity.f_19797_)
                strings[4], strings[13] -> {
                    // 实体自身的位置与角度：x, y, z, yaw, pitch
                    val pos = entity.m_20182_()
                    expression.with(
                        variable,
                        arrayOf(pos.f_82479_, pos.f_82480_, pos.f_82481_, entity.m_146908_().toDouble(), entity.m_146909_().toDouble())
                    )
                }
                strings[5] -> expression.with(variable, vectorToAngles(context.player.m_146892_()))
                strings[6] -> expression.with(variable, vectorToAngles(target.m_20182_()))
                strings[7] -> expression.with(variable, entity.f_19797_)
                strings[8] -> expression.with(variable, vectorToAngles(target.m_146892_()))
                strings[9] -> expression.with(variable, vectorToAngles(context.player.m_146892_()))
                strings[10] -> expression.with(variable, vectorToAngles(target.m_20182_()))
                strings[11] -> expression.with(variable, vectorToAngles(target.m_146892_()))
                strings[12] -> expression.with(variable, vectorToAngles(context.player.m_20182_()))
                strings[14] -> expression.with(variable, vectorToAngles(context.player.m_20182_()))
            }
        }
        return expression
    }

    fun vectorToAngles(point: Vec3): Array<Double> {
        val origin = entity.m_20182_()
        val dx = point.f_82479_ - origin.f_82479_
        val dy = point.f_82480_ - origin.f_82480_ - 0.5
        val dz = point.f_82481_ - origin.f_82481_
        val distXZ = sqrt(dx * dx + dz * dz)
        val yaw = Mth.m_14175_(Mth.m_14136_(dz, dx) * 57.295776f - 90.0)
        val pitch = Mth.m_14175_(-Mth.m_14136_(dy, distXZ) * 57.295776f).toDouble()
        return arrayOf(yaw, pitch)
    }
}

package group.taczexpands.dist

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import net.minecraft.server.level.ServerLevel
import net.minecraft.world.phys.Vec3

/**
 * 创建粒子发射器动作
 *
 * 该动作在每个目标实体处创建一个粒子发射器实例，按照指定模式喷射配置的粒子。
 */
@Serializable
@SerialName("ParticleEmitter")
data class ParticleEmitter(
    /** 发射的粒子类型 ID */
    val type: String,
    /** 传递给发射器的额外数据 */
    val extraData: String = decodedStrings[0],
    /** 发射器模式。 */
    val mode: Emitter.Mode,
    /** 选择目标实体的选择器 */
    val selector: EntitySelectorData? = null,
    /** 中心点 X 坐标表达式 */
    val x: String,
    /** 中心点 Y 坐标表达式 */
    val y: String,
    /** 中心点 Z 坐标表达式 */
    val z: String,
    /** 发射范围半径 */
    val radius: Float,
    /** 最大粒子数量 */
    val maxNum: Int,
    /** 持续时间 (tick) */
    val duration: Int,
    /** 初始延迟 (tick) */
    val startDelay: Int,
    /** 是否检查视线阻挡 */
    val blockSight: Boolean,
    /** 垂直方向的重力 */
    @SerialName("gravity") val gravityValue: Float = 0f,
    /** 传入坐标表达式求值的参数列表 */
    val args: List<String>? = null,
    /** 动作执行延迟 */
    override val delay: Int? = null,
) : Action {
    companion object {
        /** 加密存储的字符串常量，须先于 EXAMPLE 初始化 */
        private val decodedStrings = arrayOf(
            StringDecryptor.decrypt("yRaDCTVKhJjA8TdqH4Xyog==", longArrayOf(6958913737121106977L, 675076218392036811L)),
            StringDecryptor.decrypt("LZIKksA18EO4+1LoasDRIw==", longArrayOf(3626980274033478904L, -982938501137471578L)),
            StringDecryptor.decrypt("o+lvvQTTuTldccceCr6oUQ==", longArrayOf(2080098614179400606L, 8649425705192064857L)),
            StringDecryptor.decrypt("jd3DrAn7hoJL1xm4b1ydOQ==", longArrayOf(8237335156558220310L, 7651342946324709154L)),
            StringDecryptor.decrypt("xLgf61us0F15kg7TDLLfTw==", longArrayOf(-162703030466245462L, 6258371480801648609L)),
            StringDecryptor.decrypt("oLU22OOR+2lv0JvsrJaB/w==", longArrayOf(687137068304748529L, 5090304780742006091L)),
            StringDecryptor.decrypt("lTmnd271QasKS+8A40PpWA==", longArrayOf(-2044235505168375415L, 5635467684279240690L)),
            StringDecryptor.decrypt("mOecBB4IjCJlCJuNaeOjpw==", longArrayOf(-4386550412172239892L, 9151942343038817611L))
        )
        val EXAMPLE = ParticleEmitter(
            type = decodedStrings[3],
            extraData = decodedStrings[4],
            mode = Emitter.Mode.BALL,
            selector = null,
            x = decodedStrings[5],
            y = decodedStrings[6],
            z = decodedStrings[7],
            radius = 5f,
            maxNum = 50,
            duration = 20,
            startDelay = 0,
            blockSight = true
        )
    }

    override fun execute(handler: TriggerHandler, context: PlayerEventContext, effect: Effect) {
        val targets = effect.content.select(context)

        for (target in targets) {
            val level = target.m_9236_() as? ServerLevel ?: continue

            val x = ExpressionEvaluator.formatString(this.x, this.args, context, target)?.toDoubleOrNull() ?: 0.0
            val y = ExpressionEvaluator.formatString(this.y, this.args, context, target)?.toDoubleOrNull() ?: 0.0
            val z = ExpressionEvaluator.formatString(this.z, this.args, context, target)?.toDoubleOrNull() ?: 0.0

            val emitter = Emitter(
                type = type,
                extraData = extraData,
                level = level,
                pos = Vec3(x, y, z),
                mode = mode,
                radius = radius,
                num = maxNum,
                duration = duration,
                startDelay = startDelay,
                seeing = blockSight,
                gSpeed = gravityValue
            )
            EmitterRegistry.addEmitter(emitter)
        }
    }

    override fun createEffect(handler: TriggerHandler, context: PlayerEventContext): Effect {
        return ActionResult(SelectorHelper.createSelector(selector, context))
    }
}

package group.taczexpands.dist

/**
 * 技能与魔法数值的配对数据类
 * 用于存储技能处理器实例及其对应的魔法数值
 *
 * 示例用法：
 * ```kotlin
 * val pair = SkillMagicNumPair(skillHandler, 42)
 * ```
 */
data class SkillMagicNumPair(val skill: TriggerHandler, val magicNum: Int) {

}

/*
 * Combines conditions with AND, stopping at the first child that fails; both the inline conditions
 * and those of the group registered under from must pass.
 */
package group.taczexpands.dist

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * 从一组子条件 AND 求出整体是否成立。
 */
@Serializable
@SerialName("Chain")
data class ChainCondition(
    val conditions: List<Condition>? = null,
    val from: String? = null,
) : Condition {
    // 先检查自身的子条件，再检查 from 所引用的已注册条件组中的条件。
    override fun matches(context: PlayerEventContext): Boolean {
        conditions?.forEach { condition -> if (!condition.matches(context)) return false }
        if (from != null) {
            // An unknown from key or a group without conditions adds no checks, so the chain can
            // still pass.
            val group = CancelHandler.groups[from]
            val list = group?.conditions
            list?.forEach { condition -> if (!condition.matches(context)) return false }
        }
        return true
    }

    companion object {
        val EXAMPLE = ChainCondition(emptyList())
    }
}

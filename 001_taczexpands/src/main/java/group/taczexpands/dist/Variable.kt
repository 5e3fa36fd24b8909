/*
 * A serializable condition is checked against a player event and an entity. It holds either a
 * boolean expression or a variable name with a numeric range. matches evaluates through
 * ExpressionEvaluator. valueRange is parsed from range when the object is built and is excluded
 * from serialization.
 */
package group.taczexpands.dist

import com.mojang.brigadier.StringReader
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import net.minecraft.advancements.critereon.MinMaxBounds
import net.minecraft.commands.arguments.RangeArgument
import net.minecraft.world.entity.Entity

@Serializable
data class Variable(val name: String? = null, val range: String? = null, val expression: String? = null) {
    companion object {
        private val strings: Array<String> = initStrings()
        private fun initStrings(): Array<String> {
            return arrayOf(
                StringDecryptor.decrypt("+C3mpV7eNw2263MRHj4uTUostPJg9ILWtXeounSmG0Y=", longArrayOf(-7584869287663201967L, -6896901063830886709L))
            )
        }
    }

    @Transient
    val valueRange: MinMaxBounds.Doubles? = range?.let { RangeArgument.Floats().parse(StringReader(it)) }

    fun matches(context: PlayerEventContext, entity: Entity): Boolean {
        // If expression is null and either name or range is missing, the else branch throws with
        // strings[0] as the message.
        when {
            expression == null && name != null && range != null -> {
                val value = ExpressionEvaluator.buildExpressionWithDefaults(name, context, entity).evaluate().numberValue.toDouble()
                // For example, a value of 3 with range "1..5" matches.
                return valueRange!!.m_154810_(value)
            }
            // A non-null expression takes precedence, so name and range are ignored.
            expression != null -> {
                return ExpressionEvaluator.buildExpressionWithDefaults(expression, context, entity).evaluate().booleanValue
            }
            else -> throw Exception(strings[0])
        }
    }
}

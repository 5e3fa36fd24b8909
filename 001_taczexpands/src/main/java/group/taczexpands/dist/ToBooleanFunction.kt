/*
 * Provides an EvalEx function that converts its single argument to a boolean expression value.
 */
package group.taczexpands.dist

import com.ezylang.evalex.Expression
import com.ezylang.evalex.data.EvaluationValue
import com.ezylang.evalex.functions.AbstractFunction
import com.ezylang.evalex.functions.FunctionParameter
import com.ezylang.evalex.parser.Token

@FunctionParameter(name = "value", isLazy = false)
object ToBooleanFunction : AbstractFunction() {
    override fun evaluate(expression: Expression?, functionToken: Token?, vararg parameterValues: EvaluationValue?): EvaluationValue {
        // The single eager parameter must be present, because a null argument throws here.
        val value = parameterValues[0]!!
        return expression!!.convertValue(
            when {
                // A string is true unless its lowercase form equals one fixed decrypted word.
                value.isStringValue -> {
                    value.stringValue.lowercase() != StringDecryptor.decrypt(
                        "swmhnEEjcgm6IU6CyIcwLQ==",
                        longArrayOf(4871159173197766922L, -7847516787953391995L)
                    )
                }

                value.isBooleanValue -> {
                    value.booleanValue
                }

                else -> {
                    // Any other value is read as a number, so zero is false and any nonzero value,
                    // such as -0.5, is true.
                    value.numberValue.signum() != 0
                }
            }
        )
    }
}

package group.taczexpands.dist

import com.ezylang.evalex.Expression
import com.ezylang.evalex.data.EvaluationValue
import com.ezylang.evalex.functions.AbstractFunction
import com.ezylang.evalex.functions.FunctionParameter
import com.ezylang.evalex.parser.Token

/** `str(value)`: the value as a string. */
@FunctionParameter(name = "value", isLazy = false)
object StrFunction : AbstractFunction() {
    override fun evaluate(expression: Expression, functionToken: Token, vararg parameterValues: EvaluationValue): EvaluationValue =
        expression.convertValue(parameterValues[0].stringValue)
}

/** Remaining ticks of a signal for `signalLife` ([StringCodeFunction]). */
object LimitHolder {
    fun getRemainingTicks(signal: String): Int = SignalDispatcher.INSTANCE.remainingTicks(signal)
}

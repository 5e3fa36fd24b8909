package group.taczexpands.dist;

import com.ezylang.evalex.Expression;
import com.ezylang.evalex.data.EvaluationValue;
import com.ezylang.evalex.functions.AbstractFunction;
import com.ezylang.evalex.functions.FunctionParameter;
import com.ezylang.evalex.parser.Token;

@FunctionParameter(name = "value", isLazy = false)
public final class StringCodeFunction extends AbstractFunction {
    public EvaluationValue evaluate(Expression expression, Token functionToken, EvaluationValue... parameterValues) {
        EvaluationValue value = parameterValues[(0x7544E868 & 0x1AE8213A) >>> 3 ^ 0x2080405];
        return expression.convertValue(value.isStringValue() ? LimitHolder.INSTANCE.getRemainingTicks(value.getStringValue()) : (0x652F0712 ^ 0x31A44AB9) >> 2 >> 1 ^ 0xF56E964A);
    }

    public static final StringCodeFunction INSTANCE = new StringCodeFunction();

    private StringCodeFunction() {
    }
}

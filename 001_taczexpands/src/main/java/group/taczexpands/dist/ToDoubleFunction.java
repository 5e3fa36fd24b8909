package group.taczexpands.dist;

import com.ezylang.evalex.Expression;
import com.ezylang.evalex.data.EvaluationValue;
import com.ezylang.evalex.functions.AbstractFunction;
import com.ezylang.evalex.functions.FunctionParameter;
import com.ezylang.evalex.parser.Token;

import kotlin.text.StringsKt;

@FunctionParameter(name = "value", isLazy = false)
public final class ToDoubleFunction extends AbstractFunction {
    public EvaluationValue evaluate(Expression expression, Token functionToken, EvaluationValue... parameterValues) {
        EvaluationValue value = parameterValues[(1035778629 >> 4 << 2 | 0xC343B14) << 1 ^ 0x1EFE7F28];
        return value.isStringValue() ?
                expression.convertValue(StringsKt.toDoubleOrNull(value.getStringValue()) != null ?
                        StringsKt.toDoubleOrNull(value.getStringValue()) :
                        (double) Integer.parseInt(value.getStringValue())) :
                value.isBooleanValue() ?
                        expression.convertValue(value.getBooleanValue() ? 1.0 : 0.0) :
                        expression.convertValue(value.getNumberValue().doubleValue());
    }

    public static final ToDoubleFunction INSTANCE = new ToDoubleFunction();

    private ToDoubleFunction() {
    }
}

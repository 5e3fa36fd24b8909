package group.taczexpands.dist;

import com.ezylang.evalex.Expression;
import com.ezylang.evalex.data.EvaluationValue;
import com.ezylang.evalex.functions.AbstractFunction;
import com.ezylang.evalex.functions.FunctionParameter;
import com.ezylang.evalex.parser.Token;

import kotlin.text.StringsKt;

@FunctionParameter(name = "value", isLazy = false)
public final class ToIntegerFunction extends AbstractFunction {
    public EvaluationValue evaluate(Expression expression, Token functionToken, EvaluationValue... parameterValues) {
        EvaluationValue value = parameterValues[(0x24A37039 ^ 0x2ADF016) >>> 4 ^ 0x260E802];
        return value.isStringValue() ?
                expression.convertValue(StringsKt.toIntOrNull(value.getStringValue()) != null ?
                        StringsKt.toIntOrNull(value.getStringValue()) :
                        (int) Double.parseDouble(value.getStringValue())) :
                value.isBooleanValue() ?
                        expression.convertValue(value.getBooleanValue() ?
                                ((0 & 0x2F2ABEFF) >>> 2 ^ 0x3E282861 ^ 0x8DF7090) >>> 2 ^ 0xDBDD63D :
                                ((0x723A6ED9 | 0x34630BBE) >>> 2 >> 1 >> 3 | 0x12A44F0) ^ 0x1FBEDFF) :
                        expression.convertValue(value.getNumberValue().intValue());
    }

    public static final ToIntegerFunction INSTANCE = new ToIntegerFunction();

    private ToIntegerFunction() {
    }
}

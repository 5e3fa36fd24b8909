/*
 * Expression function that ignores its arguments and returns a fresh random UUID in standard
 * hyphenated text, converted to an expression value, so each call yields a new value.
 */
package group.taczexpands.dist;

import com.ezylang.evalex.Expression;
import com.ezylang.evalex.data.EvaluationValue;
import com.ezylang.evalex.functions.AbstractFunction;
import com.ezylang.evalex.parser.Token;

import java.util.UUID;

public final class RandomUuidFunction extends AbstractFunction{
    public static final RandomUuidFunction INSTANCE=new RandomUuidFunction();
    private RandomUuidFunction(){}

    @Override
    public EvaluationValue evaluate(Expression expression, Token functionToken, EvaluationValue... parameterValues){
        return expression.convertValue(UUID.randomUUID().toString());
    }
}

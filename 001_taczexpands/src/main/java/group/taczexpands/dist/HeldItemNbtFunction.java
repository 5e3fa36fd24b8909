/*
 * Expression function that reads one NBT value from the item held by a named entity target and
 * returns it as an expression value. It matches the targetType argument against each entity target
 * key, resolves that entity from the expression, parses the path argument as an NBT path and
 * requires exactly one matching tag. It then unwraps that tag and converts it. Failures are raised
 * as exceptions whose messages come from the static strings table.
 */
package group.taczexpands.dist;

import com.ezylang.evalex.Expression;
import com.ezylang.evalex.data.EvaluationValue;
import com.ezylang.evalex.functions.AbstractFunction;
import com.ezylang.evalex.functions.FunctionParameter;
import com.ezylang.evalex.functions.FunctionParameters;
import com.ezylang.evalex.parser.Token;
import com.mojang.brigadier.StringReader;

import java.util.List;
import java.util.NoSuchElementException;

import kotlin.text.StringsKt;

import net.minecraft.commands.arguments.NbtPathArgument;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.Tag;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;

@FunctionParameters({
        @FunctionParameter(name="targetType",isLazy = false),
        @FunctionParameter(name="path",isLazy = false)})
public final class HeldItemNbtFunction extends AbstractFunction{
    // Error messages: index 0 is an unknown target, 1 is no match and 2 is several matches. The
    // static initializer below fills them.
    private static String [] strings;
    public static final HeldItemNbtFunction INSTANCE=new HeldItemNbtFunction();
    private HeldItemNbtFunction(){}

    @Override
    public EvaluationValue evaluate(Expression expression, Token token, EvaluationValue... parameterValues){
        final EvaluationValue targetType=parameterValues[0];
        final EvaluationValue path=parameterValues[1];
        for(EntityTarget entityTarget:EntityTarget.getEntries()){
            // The key comparison ignores case, so a targetType of "SHOOTER" matches a key
            // "shooter", and the first matching target wins.
            if(StringsKt.equals(entityTarget.getKey(),targetType.getStringValue(),true)){
                final Entity target=EntityResolver.resolveEntity(expression,entityTarget);
                if(!(target instanceof LivingEntity livingEntity))
                    throw new IllegalStateException(targetType.getStringValue()+" is not a LivingEntity");
                // NBT of the item in the entity's main hand
                final CompoundTag nbt=livingEntity.m_21205_().m_41784_();
                final List<Tag> pathValue=NbtPathArgument.m_99487_().parse(new StringReader(path.getStringValue())).m_99638_(nbt);
                if(pathValue.isEmpty())
                    throw new NullPointerException(strings[1]);
                // Paths that select several tags are rejected, so exactly one value is ever
                // converted.
                if(pathValue.size() > 1)
                    throw new IllegalStateException(strings[2]);
                return expression.convertValue(NbtAccessor.unwrapTag(pathValue.get(0)));
            }
        }
        throw new NoSuchElementException(strings[0]);
    }

    static{
        initStrings();
    }
    private static void initStrings(){
        strings=new String[]{
                "Unknown targetType: it must name one of the entity targets",
                "The NBT path matches nothing",
                "The NBT path matches more than one tag"};
    }
}

package group.taczexpands.dist;

import com.ezylang.evalex.Expression;

import net.minecraft.world.entity.Entity;

public final class EntityResolver {
	
	public static final Object evalVariableValue(Expression expression, String literal) {
		return expression.getDataAccessor().getData(literal).getValue();
	}
	
	private static String[] decodedStrings;

	static {
		initStrings();
	}
	
	private static void initStrings() {
		decodedStrings = new String[] {
			"__BUILTIN_NEW_SELF__",
			"__BUILTIN_CONTEXT__",
			"__BUILTIN_TARGET__",
			"__BUILTIN_CONTEXT__",
			"No entity for the target"
		};
	}
	
	public static final Entity resolveEntity(Expression evaluator, EntityTarget target) {
		switch (target) {
			case SELF -> {
				var raw = evalVariableValue(evaluator, decodedStrings[0]);
				if (raw instanceof Entity e) {
					return e;
				}
				var ctx = evalVariableValue(evaluator, decodedStrings[1]);
				if (ctx instanceof PlayerEventContext ec) {
					return ec.getPlayer();
				}
			}
			case TARGET -> {
				var raw = evalVariableValue(evaluator, decodedStrings[2]);
				if (raw instanceof Entity e) {
					return e;
				}
				var ctx = evalVariableValue(evaluator, decodedStrings[3]);
				if (ctx instanceof PlayerEventContext ec) {
					Entity e = ec.getEntity();
					if (e != null) return e;
				}
			}
		}
		throw new NullPointerException(decodedStrings[4]);
	}
}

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
			StringDecryptor.decrypt("zwS8RUh9ADzQPkpY7kbjJiUe9T+otOWiny7Na3nfnV8=", new long[] {
				-3253218672339569003l, -7869857850225649865l
			}),
			StringDecryptor.decrypt("3svC64JVg1j9r11Iw9OfYo6+s6/8iTtHVq+MQLmoGN8=", new long[] {
				-343411144288004208l, -9127995992902695991l
			}),
			StringDecryptor.decrypt("6DF+fmM0AdjXBVcECpNAa1sB6U/5GOSrW2BMnkvYkP4=", new long[] {
				-1732688613502468663l, -4030286045370451958l
			}),
			StringDecryptor.decrypt("JwiyKUee9ZGkSnJ852/I1QZCX3e1JOpcPcvAYjJgPXY=", new long[] {
				-7927394645878966761l, -5509838997878916916l
			}),
			StringDecryptor.decrypt("SEx7ZKKDfiQR+/vyVkR02OiKzY0rbLGx2yllldVZK3I=", new long[] {
				727680685934904717l, -1468411612962726928l
			})
		};
	}
	
	public static final Entity resolveEntity(Expression evaluator, EntityTarget entity) {
		switch (entity) {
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

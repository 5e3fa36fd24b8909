package group.taczexpands.dist;

public final class SelectorHelper {
	
	public static final EntitySelector createSelector(EntitySelector2 selector, PlayerEventContext target) {
		EntitySelector result = selector == null ? new EntitySelector(EntitySelector2.Companion.createDefault())
			: new EntitySelector(selector);
		result.ensureResolved(target);
		return result;
	}
	
	public static final EntitySelector createAlternateSelector(EntitySelector2 selector, PlayerEventContext target) {
		EntitySelector result = selector == null ? new EntitySelector(EntitySelector2.Companion.createAlternateDefault())
			: new EntitySelector(selector);
		result.ensureResolved(target);
		return result;
	}

}

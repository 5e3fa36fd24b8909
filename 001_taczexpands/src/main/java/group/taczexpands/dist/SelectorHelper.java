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


	// The same two selector makers under the names the actions call them by.
	public static EntitySelector SelectorTargets(EntitySelector2 selector, PlayerEventContext target) {
		return createSelector(selector, target);
	}

	public static EntitySelector SelectorTargets(EntitySelector selector, PlayerEventContext target) {
		return createSelector(selector == null ? null : selector.getSelectorData(), target);
	}

	public static EntitySelector resolve(EntitySelector2 selector, PlayerEventContext target) {
		return createSelector(selector, target);
	}

	public static EntitySelector getTargets(EntitySelector2 selector, PlayerEventContext target) {
		return createSelector(selector, target);
	}

	public static EntitySelector targets(EntitySelector2 selector, PlayerEventContext target) {
		return createSelector(selector, target);
	}

	public static EntitySelector createCdAlt(EntitySelector2 selector, PlayerEventContext target) {
		return createAlternateSelector(selector, target);
	}

}

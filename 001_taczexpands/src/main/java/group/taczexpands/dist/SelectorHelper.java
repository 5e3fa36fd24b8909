package group.taczexpands.dist;

public final class SelectorHelper {
	
	public static final EntitySelector createSelector(EntitySelectorData selector, PlayerEventContext target) {
		EntitySelector result = selector == null ? new EntitySelector(EntitySelectorData.Companion.createDefault())
			: new EntitySelector(selector);
		result.ensureResolved(target);
		return result;
	}
	
	public static final EntitySelector createAlternateSelector(EntitySelectorData selector, PlayerEventContext target) {
		EntitySelector result = selector == null ? new EntitySelector(EntitySelectorData.Companion.createAlternateDefault())
			: new EntitySelector(selector);
		result.ensureResolved(target);
		return result;
	}

}

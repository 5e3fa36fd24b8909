/*
 * Immutable holder pairing a source entity and a target entity with an EventData value; all three
 * are set once in the constructor and exposed through getters.
 */
package group.taczexpands.dist;

import net.minecraft.world.entity.LivingEntity;

public final class CombatContext {
    private final EventData data;
    private final LivingEntity from;
    private final LivingEntity to;

    /**
     * Arguments are stored exactly as given, with no null checks.
     */
    public CombatContext(LivingEntity from, LivingEntity to, EventData data) {
        this.from = from;
        this.to = to;
        this.data = data;
    }

    public final EventData getData() {
        return this.data;
    }

    public final LivingEntity getFrom() {
        return this.from;
    }

    public final LivingEntity getTo() {
        return this.to;
    }
}

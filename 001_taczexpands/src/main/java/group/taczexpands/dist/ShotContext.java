/*
 * Immutable holder for one shot's source entity, target position and EventData, all fixed at
 * construction and exposed only through getters.
 */
package group.taczexpands.dist;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.phys.Vec3;

public final class ShotContext {
    private final LivingEntity from;
    private final EventData data;
    private final Vec3 to;

    public final Vec3 getTo() {
        return this.to;
    }

    public final LivingEntity getFrom() {
        return this.from;
    }

    public final EventData getData() {
        return this.data;
    }

    /**
     * The parameter order is from, to, data, which differs from the field declaration order.
     */
    public ShotContext(LivingEntity from, Vec3 to, EventData data) {
        this.from = from;
        this.to = to;
        this.data = data;
    }
}

/*
 * Forge event carrying the attacking and target LivingEntity along with a damage amount. user and
 * target are fixed, while setDamage lets listeners change the value that later getDamage calls
 * return.
 */
package group.taczexpands.dist;

import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.eventbus.api.Event;

public final class EntityDamageEvent extends Event {
    private final LivingEntity target;
    private final LivingEntity user;
    private float damage;


    public final void setDamage(float damage) {
        this.damage = damage;
    }

    public EntityDamageEvent(LivingEntity user, LivingEntity target, float damage) {
        this.user = user;
        this.target = target;
        this.damage = damage;
    }

    public final LivingEntity getUser() {
        return user;
    }

    public final LivingEntity getTarget() {
        return target;
    }

    public final float getDamage() {
        return damage;
    }
}

/*
 * Forge event carrying the entity that dealt damage, the entity that took it and the amount. All
 * three are fixed at construction and listeners can only read them.
 */
package group.taczexpands.dist;

import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.eventbus.api.Event;

public final class DamageEvent extends Event {
   private final LivingEntity user;
   private final LivingEntity target;
   private final float damage;

   public final LivingEntity getUser() {
      return this.user;
   }

   public final float getDamage() {
      return this.damage;
   }

   public final LivingEntity getTarget() {
      return this.target;
   }

   public DamageEvent(LivingEntity user, LivingEntity target, float damage) {
      this.user = user;
      this.target = target;
      this.damage = damage;
   }
}

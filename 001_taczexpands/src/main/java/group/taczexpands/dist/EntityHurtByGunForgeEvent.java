/*
 * Wraps a TaCZ EntityHurtByGunEvent.Pre in a Forge eventbus Event, so that listeners reach the
 * original through getEvent.
 */
package group.taczexpands.dist;

import com.tacz.guns.api.event.common.EntityHurtByGunEvent;

import net.minecraftforge.eventbus.api.Event;

public final class EntityHurtByGunForgeEvent extends Event {
   private final EntityHurtByGunEvent.Pre event;

   public final EntityHurtByGunEvent.Pre getEvent() {
      return this.event;
   }

   public EntityHurtByGunForgeEvent(EntityHurtByGunEvent.Pre event) {
      this.event = event;
   }
}

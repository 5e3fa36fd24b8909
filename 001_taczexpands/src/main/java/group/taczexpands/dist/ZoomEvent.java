/*
 * Cancelable Forge event carrying an entity and a zoom number. A listener that cancels it sets the
 * flag that the Forge bus returns from post.
 */
package group.taczexpands.dist;

import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.eventbus.api.Cancelable;
import net.minecraftforge.eventbus.api.Event;

@Cancelable
public final class ZoomEvent extends Event {
   private final LivingEntity entity;
   private final int zoomNumber;

   public final LivingEntity getEntity() {
      return this.entity;
   }

   public final int getZoomNumber() {
      return this.zoomNumber;
   }

   public ZoomEvent(LivingEntity entity, int zoomNumber) {
      this.entity = entity;
      this.zoomNumber = zoomNumber;
   }
}

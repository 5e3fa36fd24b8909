package group.taczexpands.dist;

import com.tacz.guns.entity.EntityKineticBullet;

import net.minecraftforge.eventbus.api.Event;

public final class BulletExtraDataEvent extends Event {
   private final EntityKineticBullet bullet;
   private final BulletExtraData extraData;

   public final EntityKineticBullet getBullet() {
      return this.bullet;
   }

   public final BulletExtraData getExtraData() {
      return this.extraData;
   }

   public BulletExtraDataEvent(EntityKineticBullet bullet, BulletExtraData extraData) {
      this.bullet = bullet;
      this.extraData = extraData;
   }
}

/*
 * Packs a player, a block hit and the bullet that caused it into a context for block-impact
 * triggers. The hit is stored as returned by TargetHelper.toImmutableHit, not as the argument
 * passed in.
 */
package group.taczexpands.dist;

import com.tacz.guns.entity.EntityKineticBullet;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.phys.BlockHitResult;

public final class ImpactContext extends PlayerEventContext {
   private final BlockHitResult blockHitResult;
   private final EntityKineticBullet bullet;

   public ImpactContext(ServerPlayer player, BlockHitResult blockHitResult, EntityKineticBullet bullet) {
      super(player, null, 2, null);
      // The bullet may be null, as the hook detach paths pass null.
      this.bullet = bullet;
      this.blockHitResult = TargetHelper.toImmutableHit(blockHitResult);
   }
   public final BlockHitResult getHitResult() {
      return this.blockHitResult;
   }
   public final EntityKineticBullet getBulletEntity() {
      return this.bullet;
   }
}

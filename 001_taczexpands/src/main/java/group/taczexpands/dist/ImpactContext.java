package group.taczexpands.dist;

import com.tacz.guns.entity.EntityKineticBullet;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.phys.BlockHitResult;

public final class ImpactContext extends PlayerEventContext {
   private final BlockHitResult _blockHitResult;
   private final EntityKineticBullet _bullet;

   public final BlockHitResult getBlockHitResult3() {
      return this._blockHitResult;
   }

   public final EntityKineticBullet getBullet3() {
      return this._bullet;
   }

   public ImpactContext(ServerPlayer player, BlockHitResult blockHitResult, EntityKineticBullet bullet) {
      super(player, null, 2, null);
      this._bullet = bullet;
      this._blockHitResult = TargetHelper.toImmutableHit(blockHitResult);
   }
   public final BlockHitResult getHitResult() {
      return this._blockHitResult;
   }
   public final EntityKineticBullet getBulletEntity() {
      return this._bullet;
   }
}

/*
 * Bullet context for a block hit. The constructor stores the result of TargetHelper.toImmutableHit
 * for the given hit rather than the argument itself, and getHitResult returns that stored value.
 */
package group.taczexpands.dist;

import com.tacz.guns.entity.EntityKineticBullet;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.phys.BlockHitResult;

public final class BlockImpactContext extends BulletContext {
    private final BlockHitResult hitResult;

    public BlockImpactContext(ServerPlayer player, EntityKineticBullet bullet, BlockHitResult blockHitResult) {
        super(player, bullet);
        hitResult = TargetHelper.toImmutableHit(blockHitResult);
    }

    public final BlockHitResult getHitResult() {
        return hitResult;
    }
}

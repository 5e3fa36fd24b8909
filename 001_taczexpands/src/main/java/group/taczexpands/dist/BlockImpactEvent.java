/*
 * Forge event carrying a bullet and the block hit it made. @Cancelable lets listeners cancel it,
 * and both values are final, set once in the constructor.
 */
package group.taczexpands.dist;

import com.tacz.guns.entity.EntityKineticBullet;

import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.eventbus.api.Cancelable;
import net.minecraftforge.eventbus.api.Event;

@Cancelable
public final class BlockImpactEvent extends Event {
    private final EntityKineticBullet bullet;
    private final BlockHitResult hitResult;


    public BlockImpactEvent(EntityKineticBullet bullet, BlockHitResult hitResult) {
        super();
        this.bullet = bullet;
        this.hitResult = hitResult;
    }

    public final EntityKineticBullet getBullet() {
        return bullet;
    }

    public final BlockHitResult getHitResult() {
        return hitResult;
    }
}

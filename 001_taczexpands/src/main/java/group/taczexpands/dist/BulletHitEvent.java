/*
 * Cancelable Forge event that carries a kinetic bullet and a block hit result. Both are fixed at
 * construction and exposed through getters, so listeners can inspect the hit or cancel it.
 */
package group.taczexpands.dist;

import com.tacz.guns.entity.EntityKineticBullet;

import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.eventbus.api.Cancelable;
import net.minecraftforge.eventbus.api.Event;

@Cancelable
public final class BulletHitEvent extends Event{
    private final EntityKineticBullet bullet;
    public final EntityKineticBullet getBullet(){
        return bullet;
    }

    private final BlockHitResult hitResult;
    public BulletHitEvent(EntityKineticBullet bullet,BlockHitResult hitResult){
        super();
        this.bullet=bullet;
        this.hitResult=hitResult;
    }

    public final BlockHitResult getHitResult(){
        return hitResult;
    }
}

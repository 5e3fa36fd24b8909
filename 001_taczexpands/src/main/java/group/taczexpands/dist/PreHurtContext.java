/*
 * Entity context for the pre-hurt stage of gun damage that passes the shooter, hurt entity, bullet
 * and Pre event unchanged to EntityContext.
 */
package group.taczexpands.dist;

import com.tacz.guns.api.event.common.EntityHurtByGunEvent;
import com.tacz.guns.entity.EntityKineticBullet;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;

public final class PreHurtContext extends EntityContext{
    public PreHurtContext(ServerPlayer shooter,Entity hurtEntity,EntityKineticBullet bullet,EntityHurtByGunEvent.Pre event){
        super(shooter,hurtEntity,bullet,event);
    }
}

package group.taczexpands.server.mixin;

import com.tacz.guns.api.event.common.EntityHurtByGunEvent;

import group.taczexpands.dist.BulletExtraData;
import group.taczexpands.server.accessor.IAccessorBullet;
import group.taczexpands.server.accessor.IAccessorHitVec;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.phys.Vec3;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

// TaCZ's hurt-by-gun events carry where the bullet hit; the bullet keeps the hurts it made.
@Mixin(EntityHurtByGunEvent.class)
public abstract class MixinEntityHurtByGunEvent implements IAccessorHitVec {
  @Unique private Vec3 taczexpands$hitVec;

  @Override
  public void taczexpands$setHitVec(Vec3 hitVec) {
    taczexpands$hitVec = hitVec;
  }

  @Override
  public Vec3 taczexpands$getHitVec() {
    return taczexpands$hitVec;
  }

  @Inject(method = "<init>", at = @At("RETURN"))
  private void taczexpands$onInit(Entity bullet, Entity hurtEntity, LivingEntity attacker, ResourceLocation gunId, float baseAmount,
                                  boolean isHeadShot, CallbackInfo ci) {
    if (!(bullet instanceof IAccessorBullet accessor)) return;
    BulletExtraData data = accessor.taczexpands$getBulletExtraData();
    taczexpands$hitVec = data.getLastHitVec();
    if ((Object) this instanceof EntityHurtByGunEvent.Post) data.hurtEvents().put((EntityHurtByGunEvent) (Object) this, isHeadShot);
  }
}

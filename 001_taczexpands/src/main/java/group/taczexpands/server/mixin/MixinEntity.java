package group.taczexpands.server.mixin;

import group.taczexpands.server.accessor.IAccessorEntity;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

// Every entity keeps the hurt cooldowns of the Hurt action's groups and the Ignite action's extra damage, which each
// burning hurt adds to while the entity burns.
@Mixin(Entity.class)
public abstract class MixinEntity implements IAccessorEntity {
  @Unique private Map<String, Integer> taczexpands$hurtCooldownGroups;
  @Unique private float taczexpands$igniteExtraDamage;

  @Override
  public void taczexpands$setIgniteExtraDamage(float srcDamage) {
    taczexpands$igniteExtraDamage = srcDamage;
  }

  @Redirect(method = "m_6075_", at = @At(value = "INVOKE", target = "Lnet/minecraft/world/entity/Entity;m_6469_(Lnet/minecraft/world/damagesource/DamageSource;F)Z"))
  private boolean taczexpands$burnHurt(Entity self, DamageSource source, float amount) {
    return self.m_6469_(source, amount + taczexpands$igniteExtraDamage);
  }

  @Override
  public Map<String, Integer> taczexpands$getHurtCooldownGroups() {
    if (taczexpands$hurtCooldownGroups == null) taczexpands$hurtCooldownGroups = new HashMap<>();
    return taczexpands$hurtCooldownGroups;
  }
}

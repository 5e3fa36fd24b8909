package group.taczexpands.server.mixin;

import group.taczexpands.server.accessor.IAccessorEntity;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.entity.Entity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;

// Every entity keeps the hurt cooldowns of the Hurt action's groups and the Ignite action's extra damage.
@Mixin(Entity.class)
public abstract class MixinEntity implements IAccessorEntity {
  @Unique private Map<String, Integer> taczexpands$hurtCooldownGroups;
  @Unique private float taczexpands$igniteExtraDamage;

  @Override
  public void taczexpands$setIgniteExtraDamage(float srcDamage) {
    taczexpands$igniteExtraDamage = srcDamage;
  }

  @Override
  public Map<String, Integer> taczexpands$getHurtCooldownGroups() {
    if (taczexpands$hurtCooldownGroups == null) taczexpands$hurtCooldownGroups = new HashMap<>();
    return taczexpands$hurtCooldownGroups;
  }
}

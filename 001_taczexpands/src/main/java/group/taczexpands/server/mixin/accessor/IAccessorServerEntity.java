/*
 * Mixin accessor that lets other code change a ServerEntity's update interval after it is built.
 */
package group.taczexpands.server.mixin.accessor;

import net.minecraft.server.level.ServerEntity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Mutable;
import org.spongepowered.asm.mixin.gen.Accessor;

@SuppressWarnings("unused")
@Mixin(ServerEntity.class)
public interface IAccessorServerEntity {
  @Accessor
  @Mutable
  void setUpdateInterval(int interval);
}

/*
 * Mixin accessor giving outside code the entity map held by ChunkMap.
 */
package group.taczexpands.server.mixin.accessor;

import it.unimi.dsi.fastutil.ints.Int2ObjectMap;

import net.minecraft.server.level.ChunkMap;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(ChunkMap.class)
public interface IAccessorChunkMap {
  /**
   * Values are typed as Object, so callers must cast each entry themselves.
   */
  @Accessor
  Int2ObjectMap<Object> getEntityMap();
}

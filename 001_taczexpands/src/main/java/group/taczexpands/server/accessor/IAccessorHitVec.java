/*
 * Lets other code attach a hit position to an entity and read it back.
 */
package group.taczexpands.server.accessor;

import net.minecraft.world.phys.Vec3;

public interface IAccessorHitVec {
  /**
   * 设置该实体被击中的位置坐标
   */
  void taczexpands$setHitVec(Vec3 hitVec);

  Vec3 taczexpands$getHitVec();
}

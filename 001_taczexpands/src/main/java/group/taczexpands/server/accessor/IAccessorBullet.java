/*
 * Declares the view a bullet offers to other code: its extra data, position override and the gun
 * item tied to it, plus setup and discard hooks.
 */
package group.taczexpands.server.accessor;

import group.taczexpands.dist.BulletExtraData;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.Vec3;

public interface IAccessorBullet {
  BulletExtraData taczexpands$getBulletExtraData();

  void taczexpands$onDiscard();

  void taczexpands$initCustomData(double x, double y, double z, float speed);

  boolean taczexpands$isGenerated();

  Vec3 taczexpands$getOverridePosition();

  ItemStack taczexpands$getGunItem();
}

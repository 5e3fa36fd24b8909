package group.taczexpands.common.accessor;

import com.tacz.guns.resource.pojo.data.gun.BulletData;

import group.taczexpands.dist.ResistanceHolder;

// Added to TaCZ's BulletData by MixinBulletData: the bullet's extra data read from the gun pack.
public interface IAccessorBulletData {
  ResistanceHolder taczexpands$getExtraHolder();

  static ResistanceHolder getBulletExtraHolder(BulletData data) {
    return ((IAccessorBulletData) (Object) data).taczexpands$getExtraHolder();
  }
}

package group.taczexpands.server.mixin;

import com.google.gson.annotations.SerializedName;
import com.tacz.guns.resource.pojo.data.gun.GunData;

import group.taczexpands.common.accessor.IAccessorGunData;
import group.taczexpands.dist.GunExtraHolder;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;

// TaCZ's gun data gains the mod's extra settings (extra ammo, switch condition, under-barrel weapon), read under "taczexpands".
@Mixin(value = GunData.class, remap = false)
public abstract class MixinGunData implements IAccessorGunData {
  @Unique
  @SerializedName("taczexpands")
  private GunExtraHolder taczexpands$gunExtraHolder;

  @Override
  public GunExtraHolder taczexpands$getExtraHolder() {
    if (taczexpands$gunExtraHolder == null) taczexpands$gunExtraHolder = new GunExtraHolder();
    return taczexpands$gunExtraHolder;
  }
}

package group.taczexpands.server.mixin;

import com.google.gson.annotations.SerializedName;
import com.tacz.guns.resource.pojo.data.gun.BulletData;

import group.taczexpands.common.accessor.IAccessorBulletData;
import group.taczexpands.dist.ResistanceHolder;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;

// TaCZ's bullet data gains the mod's extra settings, read from the gun pack under "taczexpands".
@Mixin(BulletData.class)
public abstract class MixinBulletData implements IAccessorBulletData {
  @Unique
  @SerializedName("taczexpands")
  private ResistanceHolder taczexpands$extraHolder;

  @Override
  public ResistanceHolder taczexpands$getExtraHolder() {
    if (taczexpands$extraHolder == null) taczexpands$extraHolder = new ResistanceHolder();
    return taczexpands$extraHolder;
  }
}

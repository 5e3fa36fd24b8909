package group.taczexpands.server.mixin;

import com.google.gson.annotations.SerializedName;
import com.tacz.guns.resource.pojo.data.attachment.AttachmentData;

import group.taczexpands.common.accessor.IAccessorAttachmentData;
import group.taczexpands.dist.AttachmentExtraHolder;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;

// TaCZ's attachment data gains the mod's extra settings (under-barrel weapon, flashlight), read under "taczexpands".
@Mixin(value = AttachmentData.class, remap = false)
public abstract class MixinAttachmentData implements IAccessorAttachmentData {
  @Unique
  @SerializedName("taczexpands")
  private AttachmentExtraHolder taczexpands$attachmentExtraHolder;

  @Override
  public AttachmentExtraHolder taczexpands$getExtraHolder() {
    if (taczexpands$attachmentExtraHolder == null) taczexpands$attachmentExtraHolder = new AttachmentExtraHolder();
    return taczexpands$attachmentExtraHolder;
  }
}

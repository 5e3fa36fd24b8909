package group.taczexpands.common.accessor;

import com.tacz.guns.api.TimelessAPI;
import com.tacz.guns.api.item.IGun;
import com.tacz.guns.api.item.attachment.AttachmentType;
import com.tacz.guns.resource.pojo.data.attachment.AttachmentData;

import group.taczexpands.dist.AttachmentExtraHolder;
import group.taczexpands.dist.SpotlightConfig;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

// Added to TaCZ's AttachmentData by MixinAttachmentData: the attachment's extra data read from the gun pack.
public interface IAccessorAttachmentData {
  AttachmentExtraHolder taczexpands$getExtraHolder();

  static AttachmentExtraHolder getExtraHolder(AttachmentData data) {
    return data instanceof IAccessorAttachmentData accessor ? accessor.taczexpands$getExtraHolder() : null;
  }

  static AttachmentExtraHolder getExtraHolder(ResourceLocation attachmentId) {
    return TimelessAPI.getCommonAttachmentIndex(attachmentId).map(index -> getExtraHolder(index.getData())).orElse(null);
  }

  // The flashlight of the first attachment on the gun that carries one.
  static SpotlightConfig getFlashlight(ItemStack gun) {
    IGun iGun = IGun.getIGunOrNull(gun);
    if (iGun == null) return null;
    for (AttachmentType type : AttachmentType.values()) {
      AttachmentExtraHolder holder = getExtraHolder(iGun.getAttachmentId(gun, type));
      if (holder != null && holder.getFlashlight() != null) return holder.getFlashlight();
    }
    return null;
  }
}

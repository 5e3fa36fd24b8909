// Stand-in for TaCZ (the attachment's item data kept in its NBT).
package com.tacz.guns.api.item.nbt;

import com.tacz.guns.api.DefaultAssets;
import com.tacz.guns.api.TimelessAPI;
import com.tacz.guns.api.item.IAttachment;
import com.tacz.guns.api.item.attachment.AttachmentType;
import com.tacz.guns.resource.index.CommonAttachmentIndex;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

public interface AttachmentItemDataAccessor extends IAttachment {
    String ATTACHMENT_ID_TAG = "AttachmentId";
    String ZOOM_NUMBER_TAG = "ZoomNumber";

    static ResourceLocation getAttachmentIdFromTag(CompoundTag tag) {
        ResourceLocation id = tag != null && tag.contains(ATTACHMENT_ID_TAG, 8) ? ResourceLocation.tryParse(tag.getString(ATTACHMENT_ID_TAG)) : null;
        return id == null ? DefaultAssets.EMPTY_ATTACHMENT_ID : id;
    }

    static int getZoomNumberFromTag(CompoundTag tag) {
        return tag == null ? 0 : tag.getInt(ZOOM_NUMBER_TAG);
    }

    default ResourceLocation getAttachmentId(ItemStack attachment) {
        return getAttachmentIdFromTag(attachment.getTag());
    }

    default void setAttachmentId(ItemStack attachment, ResourceLocation id) {
        attachment.getOrCreateTag().putString(ATTACHMENT_ID_TAG, id.toString());
    }

    default AttachmentType getType(ItemStack attachment) {
        return TimelessAPI.getCommonAttachmentIndex(getAttachmentId(attachment)).map(CommonAttachmentIndex::getType).orElse(AttachmentType.NONE);
    }
}

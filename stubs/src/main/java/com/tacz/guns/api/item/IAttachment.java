// Stand-in for TaCZ (IAttachment: the attachment item API).
package com.tacz.guns.api.item;

import com.tacz.guns.api.item.attachment.AttachmentType;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

public interface IAttachment {
    static IAttachment getIAttachmentOrNull(ItemStack stack) {
        return stack != null && stack.getItem() instanceof IAttachment a ? a : null;
    }

    ResourceLocation getAttachmentId(ItemStack attachment);
    void setAttachmentId(ItemStack attachment, ResourceLocation id);
    AttachmentType getType(ItemStack attachment);
}

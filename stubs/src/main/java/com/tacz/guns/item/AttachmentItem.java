// Stand-in for TaCZ (the attachment item).
package com.tacz.guns.item;

import com.tacz.guns.api.item.nbt.AttachmentItemDataAccessor;
import net.minecraft.world.item.Item;

public class AttachmentItem extends Item implements AttachmentItemDataAccessor {
    public AttachmentItem() {
        super(new Item.Properties().stacksTo(1));
    }
}

// Stand-in for TaCZ (the ammo item).
package com.tacz.guns.item;

import com.tacz.guns.api.item.nbt.AmmoItemDataAccessor;
import net.minecraft.world.item.Item;

public class AmmoItem extends Item implements AmmoItemDataAccessor {
    public AmmoItem() {
        super(new Item.Properties());
    }
}

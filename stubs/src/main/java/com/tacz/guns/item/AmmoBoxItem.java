// Stand-in for TaCZ (the ammo box item).
package com.tacz.guns.item;

import com.tacz.guns.api.item.nbt.AmmoBoxItemDataAccessor;
import net.minecraft.world.item.Item;

public class AmmoBoxItem extends Item implements AmmoBoxItemDataAccessor {
    public AmmoBoxItem() {
        super(new Item.Properties().stacksTo(1));
    }
}

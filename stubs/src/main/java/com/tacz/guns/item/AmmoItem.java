// Stand-in for TaCZ (the ammo item).
package com.tacz.guns.item;

import com.tacz.guns.api.item.nbt.AmmoItemDataAccessor;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public class AmmoItem extends Item implements AmmoItemDataAccessor {
    public AmmoItem() {
        super(new Item.Properties());
    }

    // TaCZ names ammo from its gun pack; here, by its ammo id.
    @Override
    public Component m_7626_(ItemStack stack) { return Component.m_237113_(String.valueOf(getAmmoId(stack))); }
}

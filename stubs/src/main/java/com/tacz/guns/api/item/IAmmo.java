// Stand-in for TaCZ (IAmmo: the ammo item API).
package com.tacz.guns.api.item;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

public interface IAmmo {
    static IAmmo getIAmmoOrNull(ItemStack stack) {
        return stack != null && stack.getItem() instanceof IAmmo ammo ? ammo : null;
    }

    ResourceLocation getAmmoId(ItemStack ammo);
    void setAmmoId(ItemStack ammo, ResourceLocation id);
    boolean isAmmoOfGun(ItemStack gun, ItemStack ammo);
}

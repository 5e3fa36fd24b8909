// Stand-in for TaCZ (IAmmoBox: the ammo box item API).
package com.tacz.guns.api.item;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

public interface IAmmoBox {
    ResourceLocation getAmmoId(ItemStack box);
    void setAmmoId(ItemStack box, ResourceLocation id);
    int getAmmoCount(ItemStack box);
    void setAmmoCount(ItemStack box, int count);
    boolean isCreative(ItemStack box);
    boolean isAllTypeCreative(ItemStack box);
    boolean isAmmoBoxOfGun(ItemStack gun, ItemStack box);
}

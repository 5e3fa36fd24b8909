// Stand-in for TaCZ (the ammo's item data kept in its NBT; the coremod rewrites isAmmoOfGun).
package com.tacz.guns.api.item.nbt;

import com.tacz.guns.api.DefaultAssets;
import com.tacz.guns.api.TimelessAPI;
import com.tacz.guns.api.item.IAmmo;
import com.tacz.guns.api.item.IGun;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

public interface AmmoItemDataAccessor extends IAmmo {
    String AMMO_ID_TAG = "AmmoId";

    default ResourceLocation getAmmoId(ItemStack ammo) {
        CompoundTag nbt = ammo.m_41784_();
        ResourceLocation id = nbt.contains(AMMO_ID_TAG, 8) ? ResourceLocation.tryParse(nbt.getString(AMMO_ID_TAG)) : null;
        return id == null ? DefaultAssets.EMPTY_AMMO_ID : id;
    }

    default void setAmmoId(ItemStack ammo, ResourceLocation id) {
        ammo.m_41784_().putString(AMMO_ID_TAG, (id == null ? DefaultAssets.EMPTY_AMMO_ID : id).toString());
    }

    default boolean isAmmoOfGun(ItemStack gun, ItemStack ammo) {
        if (gun.getItem() instanceof IGun iGun && ammo.getItem() instanceof IAmmo iAmmo) {
            ResourceLocation ammoId = iAmmo.getAmmoId(ammo);
            return TimelessAPI.getCommonGunIndex(iGun.getGunId(gun)).map(i -> ammoId.equals(i.getGunData().getAmmoId())).orElse(false);
        }
        return false;
    }
}

// Stand-in for TaCZ (the ammo box's item data kept in its NBT; the coremod rewrites isAmmoBoxOfGun).
package com.tacz.guns.api.item.nbt;

import com.tacz.guns.api.DefaultAssets;
import com.tacz.guns.api.TimelessAPI;
import com.tacz.guns.api.item.IAmmoBox;
import com.tacz.guns.api.item.IGun;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

public interface AmmoBoxItemDataAccessor extends IAmmoBox {
    String AMMO_ID_TAG = "AmmoId";
    String AMMO_COUNT_TAG = "AmmoCount";
    String CREATIVE_TAG = "Creative";
    String ALL_TYPE_CREATIVE_TAG = "AllTypeCreative";

    default ResourceLocation getAmmoId(ItemStack box) {
        CompoundTag nbt = box.m_41784_();
        ResourceLocation id = nbt.contains(AMMO_ID_TAG, 8) ? ResourceLocation.tryParse(nbt.getString(AMMO_ID_TAG)) : null;
        return id == null ? DefaultAssets.EMPTY_AMMO_ID : id;
    }

    default void setAmmoId(ItemStack box, ResourceLocation id) {
        box.m_41784_().putString(AMMO_ID_TAG, (id == null ? DefaultAssets.EMPTY_AMMO_ID : id).toString());
    }

    default int getAmmoCount(ItemStack box) {
        return box.m_41784_().getInt(AMMO_COUNT_TAG);
    }

    default void setAmmoCount(ItemStack box, int count) {
        box.m_41784_().putInt(AMMO_COUNT_TAG, count);
    }

    default boolean isCreative(ItemStack box) {
        return box.m_41784_().getBoolean(CREATIVE_TAG);
    }

    default boolean isAllTypeCreative(ItemStack box) {
        return box.m_41784_().getBoolean(ALL_TYPE_CREATIVE_TAG);
    }

    default boolean isAmmoBoxOfGun(ItemStack gun, ItemStack box) {
        if (gun.getItem() instanceof IGun iGun && box.getItem() instanceof IAmmoBox iBox) {
            if (iBox.isAllTypeCreative(box)) return true;
            ResourceLocation ammoId = iBox.getAmmoId(box);
            return TimelessAPI.getCommonGunIndex(iGun.getGunId(gun)).map(i -> ammoId.equals(i.getGunData().getAmmoId())).orElse(false);
        }
        return false;
    }
}

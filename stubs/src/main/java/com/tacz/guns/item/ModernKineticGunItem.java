// Stand-in for TaCZ (the gun item).
package com.tacz.guns.item;

import com.tacz.guns.api.TimelessAPI;
import com.tacz.guns.api.item.builder.AmmoItemBuilder;
import com.tacz.guns.api.item.nbt.GunItemDataAccessor;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public class ModernKineticGunItem extends Item implements GunItemDataAccessor {
    public ModernKineticGunItem() {
        super(new Item.Properties().stacksTo(1));
    }

    public void dropAllAmmo(Player player, ItemStack gun) {
        int count = getCurrentAmmoCount(gun);
        if (count <= 0) return;
        setCurrentAmmoCount(gun, 0);
        if (player.isCreative()) return;
        TimelessAPI.getCommonGunIndex(getGunId(gun)).ifPresent(index -> {
            ItemStack ammo = AmmoItemBuilder.create().setId(index.getGunData().getAmmoId()).setCount(count).build();
            if (!player.getInventory().add(ammo)) player.m_36176_(ammo, false);
        });
    }
}

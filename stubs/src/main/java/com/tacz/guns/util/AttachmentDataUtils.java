// Stand-in for TaCZ (magazine size with the extended magazine attachment).
package com.tacz.guns.util;

import com.tacz.guns.api.TimelessAPI;
import com.tacz.guns.api.item.IGun;
import com.tacz.guns.api.item.attachment.AttachmentType;
import com.tacz.guns.resource.pojo.data.gun.GunData;
import net.minecraft.world.item.ItemStack;

public final class AttachmentDataUtils {
    private AttachmentDataUtils() {
    }

    public static int getAmmoCountWithAttachment(ItemStack gunItem, GunData gunData) {
        IGun gun = IGun.getIGunOrNull(gunItem);
        int[] extended = gunData.getExtendedMagAmmoAmount();
        if (gun == null || extended == null) return gunData.getAmmoAmount();
        int level = TimelessAPI.getCommonAttachmentIndex(gun.getAttachmentId(gunItem, AttachmentType.EXTENDED_MAG))
                .map(i -> i.getData().getExtendedMagLevel()).orElse(0);
        return level <= 0 || level > extended.length ? gunData.getAmmoAmount() : extended[level - 1];
    }
}

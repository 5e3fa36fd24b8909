package group.taczexpands.common.coremod;

import com.tacz.guns.api.TimelessAPI;
import com.tacz.guns.api.item.IAmmo;
import com.tacz.guns.api.item.IAmmoBox;
import com.tacz.guns.api.item.IGun;
import com.tacz.guns.api.item.attachment.AttachmentType;
import com.tacz.guns.api.item.nbt.AmmoBoxItemDataAccessor;
import com.tacz.guns.api.item.nbt.AmmoItemDataAccessor;
import com.tacz.guns.api.item.nbt.GunItemDataAccessor;

import group.taczexpands.dist.GunExtraData;
import group.taczexpands.dist.GunNbtHelper;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

// Called from TaCZ's item-data accessors as rewritten by the coremod: they answer for the gun's active mode
// (the gun itself, or the under-barrel weapon on its grip).
public final class PluginWrapper {
    private PluginWrapper() {
    }

    public static ResourceLocation getGunId(GunItemDataAccessor accessor, ItemStack gun) {
        if (GunNbtHelper.INSTANCE.isUsingUnderBarrel(gun)) {
            GunExtraData underBarrel = GunNbtHelper.INSTANCE.getGripExtra(gun);
            if (underBarrel != null && underBarrel.gunId != null) {
                return underBarrel.gunId;
            }
        }
        return GunNbtHelper.INSTANCE.resolveGunId(gun);
    }

    public static CompoundTag getOrCreateTag(ItemStack gun) {
        if (GunNbtHelper.INSTANCE.isUsingUnderBarrel(gun)) {
            return GunNbtHelper.INSTANCE.getOrCreateAttachmentTag(gun);
        }
        return gun.m_41784_();
    }

    public static void getAttachmentTagPreCheck(GunItemDataAccessor accessor, ItemStack gun, AttachmentType type, CompoundTag tag) {
        if (GunNbtHelper.INSTANCE.isUsingUnderBarrel(gun)) {
            GunNbtHelper.INSTANCE.getOrCreateAttachmentTag(gun);
        }
    }

    public static boolean isAmmoBoxOfGun(AmmoBoxItemDataAccessor accessor, ItemStack gun, ItemStack ammoBox) {
        if (ammoBox.m_41720_() instanceof IAmmoBox box) {
            return box.isAllTypeCreative(ammoBox) || isCurrentAmmo(gun, box.getAmmoId(ammoBox));
        }
        return false;
    }

    public static boolean isAmmoOfGun(AmmoItemDataAccessor accessor, ItemStack gun, ItemStack ammo) {
        return ammo.m_41720_() instanceof IAmmo iAmmo && isCurrentAmmo(gun, iAmmo.getAmmoId(ammo));
    }

    // The ammo the gun takes now: the stored override (an extra ammo type chosen by switching) or the gun's own.
    private static boolean isCurrentAmmo(ItemStack gun, ResourceLocation ammoId) {
        IGun iGun = IGun.getIGunOrNull(gun);
        if (iGun == null || ammoId == null) {
            return false;
        }
        ResourceLocation stored = GunNbtHelper.INSTANCE.getSelectedAmmoId(gun);
        if (stored != null) {
            return ammoId.equals(stored);
        }
        return TimelessAPI.getCommonGunIndex(iGun.getGunId(gun)).map(index -> ammoId.equals(index.getGunData().getAmmoId())).orElse(false);
    }
}

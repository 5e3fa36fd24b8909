package group.taczexpands.common.accessor;

import com.tacz.guns.resource.pojo.data.gun.BulletData;
import com.tacz.guns.resource.pojo.data.gun.GunData;

import com.tacz.guns.api.TimelessAPI;
import com.tacz.guns.api.item.IGun;

import group.taczexpands.dist.AmmoEntry;
import group.taczexpands.dist.GunExtraHolder;
import group.taczexpands.dist.GunNbtHelper;
import group.taczexpands.dist.SwitchAmmoCondition;

import java.util.List;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

// Lookups on TaCZ's GunData for the held gun's current mode.
public interface IAccessorGunData {
  static BulletData getCurrentBulletData(GunData gunData, ItemStack stack) {
    return gunData.getBulletData();
  }

  // Added to TaCZ's GunData by MixinGunData: the gun's extra data read from the gun pack (ammo types, under-barrel weapon).
  GunExtraHolder taczexpands$getExtraHolder();

  static GunExtraHolder getExtraHolder(GunData gunData) {
    return gunData instanceof IAccessorGunData accessor ? accessor.taczexpands$getExtraHolder() : null;
  }

  static GunExtraHolder getExtraHolder(ItemStack stack) {
    IGun gun = IGun.getIGunOrNull(stack);
    return gun == null ? null : TimelessAPI.getCommonGunIndex(gun.getGunId(stack)).map(index -> getExtraHolder(index.getGunData())).orElse(null);
  }

  static List<AmmoEntry> getExtraAmmoList(GunData gunData, ItemStack stack) {
    GunExtraHolder holder = getExtraHolder(gunData);
    return holder == null ? List.of() : holder.getExtraAmmo();
  }

  static SwitchAmmoCondition getSwitchAmmoCondition(GunData gunData, ItemStack stack) {
    GunExtraHolder holder = getExtraHolder(gunData);
    return holder == null ? SwitchAmmoCondition.NONE : holder.getSwitchAmmoCondition();
  }

  static boolean isValidAmmoId(GunData gunData, ItemStack stack, ResourceLocation ammoId) {
    return ammoId.equals(gunData.getAmmoId()) || getExtraAmmoList(gunData, stack).stream().anyMatch(entry -> ammoId.equals(entry.getAmmoId()));
  }

  // The ammo the gun loads now: the stored choice while the gun still accepts it, else its own ammo.
  static ResourceLocation getCurrentAmmoId(GunData gunData, ItemStack stack) {
    ResourceLocation stored = GunNbtHelper.INSTANCE.getSelectedAmmoId(stack);
    return stored != null && isValidAmmoId(gunData, stack, stored) ? stored : gunData.getAmmoId();
  }

  // The extra ammo entry of the ammo loaded now (null for the gun's own ammo).
  static AmmoEntry getCurrentBaseAmmo(GunData gunData, ItemStack stack) {
    ResourceLocation current = getCurrentAmmoId(gunData, stack);
    return getExtraAmmoList(gunData, stack).stream().filter(entry -> current.equals(entry.getAmmoId())).findFirst().orElse(null);
  }
}

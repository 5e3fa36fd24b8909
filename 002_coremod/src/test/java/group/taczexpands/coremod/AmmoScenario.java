package group.taczexpands.coremod;

import com.tacz.guns.api.TimelessAPI;
import com.tacz.guns.api.item.builder.AmmoItemBuilder;
import com.tacz.guns.init.ModItems;
import com.tacz.guns.item.AmmoBoxItem;
import com.tacz.guns.resource.index.CommonGunIndex;
import com.tacz.guns.resource.pojo.data.gun.GunData;
import group.taczexpands.dist.GunNbtHelper;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

// Runs in the class loader that applies the coremod: a gun whose extra ammo type gets selected.
public class AmmoScenario implements Supplier<Map<String, Object>> {
    public Map<String, Object> get() {
        ResourceLocation gunId = new ResourceLocation("tacz", "m4"), normal = new ResourceLocation("tacz", "556"), ap = new ResourceLocation("tacz", "556_ap");
        GunData data = new GunData();
        data.setAmmoId(normal);
        TimelessAPI.GUNS.put(gunId, new CommonGunIndex(data, "rifle"));
        ItemStack gun = new ItemStack(ModItems.MODERN_KINETIC_GUN.get());
        ModItems.MODERN_KINETIC_GUN.get().setGunId(gun, gunId);
        ItemStack normalAmmo = AmmoItemBuilder.create().setId(normal).build(), apAmmo = AmmoItemBuilder.create().setId(ap).build();
        AmmoBoxItem boxItem = ModItems.AMMO_BOX.get();
        ItemStack normalBox = new ItemStack(boxItem), apBox = new ItemStack(boxItem), creative = new ItemStack(boxItem);
        boxItem.setAmmoId(normalBox, normal);
        boxItem.setAmmoId(apBox, ap);
        creative.getOrCreateTag().putBoolean("AllTypeCreative", true);
        Map<String, Object> out = new HashMap<>();
        boolean a1 = ModItems.AMMO.get().isAmmoOfGun(gun, normalAmmo), a2 = ModItems.AMMO.get().isAmmoOfGun(gun, apAmmo);
        boolean b1 = boxItem.isAmmoBoxOfGun(gun, normalBox), b2 = boxItem.isAmmoBoxOfGun(gun, apBox);
        GunNbtHelper.INSTANCE.setSelectedAmmoId(gun, ap);
        out.put("ammo", List.of(a1, a2, ModItems.AMMO.get().isAmmoOfGun(gun, apAmmo), ModItems.AMMO.get().isAmmoOfGun(gun, normalAmmo)));
        out.put("box", List.of(b1, b2, boxItem.isAmmoBoxOfGun(gun, apBox), boxItem.isAmmoBoxOfGun(gun, normalBox), boxItem.isAmmoBoxOfGun(gun, creative)));
        return out;
    }
}

package group.taczexpands.coremod;

import com.tacz.guns.api.TimelessAPI;
import com.tacz.guns.init.ModItems;
import com.tacz.guns.item.ModernKineticGunItem;
import com.tacz.guns.resource.index.CommonGunIndex;
import com.tacz.guns.resource.pojo.data.gun.GunData;
import group.taczexpands.dist.GunNbtHelper;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

// Runs in the class loader that applies the coremod: TaCZ's gun accessor, rewritten, used as TaCZ would.
public class GunScenario implements Supplier<Map<String, Object>> {
    public Map<String, Object> get() {
        Map<String, Object> out = new HashMap<>();
        GunData data = new GunData();
        data.setAmmoId(new ResourceLocation("tacz", "762x39"));
        TimelessAPI.GUNS.put(new ResourceLocation("tacz", "ak47"), new CommonGunIndex(data, "rifle"));
        ModernKineticGunItem item = ModItems.MODERN_KINETIC_GUN.get();
        ItemStack gun = new ItemStack(item);
        item.setGunId(gun, new ResourceLocation("tacz", "ak47"));
        item.setCurrentAmmoCount(gun, 30);
        out.put("gunId", item.getGunId(gun).toString());
        out.put("zoom", item.getAimingZoom(gun));
        ItemStack other = new ItemStack(item);
        item.setCurrentAmmoCount(other, 30);
        GunNbtHelper.INSTANCE.setUsingUnderBarrel(other, true);
        out.put("underBarrelAmmo", item.getCurrentAmmoCount(other));
        item.setCurrentAmmoCount(other, 1);
        out.put("underBarrelTag", GunNbtHelper.INSTANCE.getOrCreateAttachmentTag(other).getInt("GunCurrentAmmoCount"));
        out.put("rootHasUnderBarrelCount", other.getTag().getInt("GunCurrentAmmoCount") == 1);
        GunNbtHelper.INSTANCE.setUsingUnderBarrel(other, false);
        out.put("mainAmmo", item.getCurrentAmmoCount(other));
        return out;
    }
}

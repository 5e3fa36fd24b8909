package group.taczexpands.dist;

import com.tacz.guns.api.GunProperties;
import com.tacz.guns.api.event.common.AttachmentPropertyEvent;

import it.unimi.dsi.fastutil.Pair;

import net.minecraft.world.item.ItemStack;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public final class SilencerPropertyHandler {
   public static final SilencerPropertyHandler INSTANCE = new SilencerPropertyHandler();

   private SilencerPropertyHandler() {
   }

   @SubscribeEvent
   public final void onAttachmentProperty(AttachmentPropertyEvent event) {
      try {
         ItemStack gunItem = event.getGunItem();
         if (GunNbtHelper.INSTANCE.isUsingUnderBarrel(gunItem)) {
            GunExtraData extraData = GunNbtHelper.INSTANCE.getGripExtra(gunItem);
            if (extraData == null) {
               return;
            }

            if (extraData.ignoreSilencer) {
               Pair cache = (Pair)event.getCacheProperty().getCache(GunProperties.SILENCE);
               event.getCacheProperty().setCache(GunProperties.SILENCE, Pair.of(cache.first(), false));
            }
         }
      } catch (Exception e) {
         e.printStackTrace();
      }

   }
}

package group.taczexpands.server.mixin;

import com.tacz.guns.network.message.ClientMessageRefitGun;

import group.taczexpands.dist.AttachmentRefitHelper;
import group.taczexpands.dist.InventoryRedirector;

import java.util.function.Supplier;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.network.NetworkEvent;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

// TaCZ's refit (put an attachment on the gun) goes through the mod's refit helper: under-barrel swaps, ammo checks, triggers.
@Mixin(value = ClientMessageRefitGun.class, remap = false)
public abstract class MixinClientMessageRefitGun {
  @Inject(method = "handle", at = @At("HEAD"), cancellable = true)
  private static void taczexpands$handle(ClientMessageRefitGun message, Supplier<NetworkEvent.Context> contextSupplier, CallbackInfo ci) {
    NetworkEvent.Context context = contextSupplier.get();
    context.enqueueWork(() -> {
      ServerPlayer player = context.getSender();
      if (player == null) return;
      Inventory inventory = InventoryRedirector.INSTANCE.selectInventory(player.m_150109_());
      ItemStack gun = inventory.m_8020_(message.gunSlotIndex);
      ItemStack attachment = inventory.m_8020_(message.attachmentSlotIndex).m_41620_(1);
      if (!AttachmentRefitHelper.INSTANCE.swapAttachment(message.type, attachment, message.attachmentSlotIndex, gun, player, false, inventory)) {
        inventory.m_6836_(message.attachmentSlotIndex, attachment);
      }
    });
    context.setPacketHandled(true);
    ci.cancel();
  }
}

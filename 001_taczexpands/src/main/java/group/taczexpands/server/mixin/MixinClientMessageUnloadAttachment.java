package group.taczexpands.server.mixin;

import com.tacz.guns.network.message.ClientMessageUnloadAttachment;

import group.taczexpands.dist.AttachmentRefitHelper;
import group.taczexpands.dist.InventoryRedirector;

import java.util.function.Supplier;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraftforge.network.NetworkEvent;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

// TaCZ's attachment removal goes through the mod's refit helper.
@Mixin(value = ClientMessageUnloadAttachment.class, remap = false)
public abstract class MixinClientMessageUnloadAttachment {
  @Inject(method = "handle", at = @At("HEAD"), cancellable = true)
  private static void taczexpands$handle(ClientMessageUnloadAttachment message, Supplier<NetworkEvent.Context> contextSupplier, CallbackInfo ci) {
    NetworkEvent.Context context = contextSupplier.get();
    context.enqueueWork(() -> {
      ServerPlayer player = context.getSender();
      if (player == null) return;
      Inventory inventory = InventoryRedirector.INSTANCE.selectInventory(player.m_150109_());
      AttachmentRefitHelper.INSTANCE.removeAttachment(message.type, inventory.m_8020_(message.gunSlotIndex), player, inventory);
    });
    context.setPacketHandled(true);
    ci.cancel();
  }
}

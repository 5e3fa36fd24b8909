// Stand-in for TaCZ (the refit screen's "put this attachment on the gun" message).
package com.tacz.guns.network.message;

import com.tacz.guns.api.item.IGun;
import com.tacz.guns.api.item.attachment.AttachmentType;
import com.tacz.guns.network.NetworkHandler;
import com.tacz.guns.resource.modifier.AttachmentPropertyManager;
import java.util.function.Supplier;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.network.NetworkEvent;

public class ClientMessageRefitGun {
    public final int attachmentSlotIndex;
    public final int gunSlotIndex;
    public final AttachmentType type;

    public ClientMessageRefitGun(int attachmentSlotIndex, int gunSlotIndex, AttachmentType type) {
        this.attachmentSlotIndex = attachmentSlotIndex;
        this.gunSlotIndex = gunSlotIndex;
        this.type = type;
    }

    public static void encode(ClientMessageRefitGun message, FriendlyByteBuf buf) {
        buf.writeInt(message.attachmentSlotIndex);
        buf.writeInt(message.gunSlotIndex);
        buf.writeInt(message.type.ordinal());
    }

    public static ClientMessageRefitGun decode(FriendlyByteBuf buf) {
        return new ClientMessageRefitGun(buf.readInt(), buf.readInt(), AttachmentType.values()[buf.readInt()]);
    }

    public static void handle(ClientMessageRefitGun message, Supplier<NetworkEvent.Context> contextSupplier) {
        NetworkEvent.Context context = contextSupplier.get();
        ServerPlayer player = context.getSender();
        if (player != null) {
            Inventory inventory = player.getInventory();
            ItemStack attachment = inventory.getItem(message.attachmentSlotIndex);
            ItemStack gun = inventory.getItem(message.gunSlotIndex);
            IGun iGun = IGun.getIGunOrNull(gun);
            if (iGun != null && iGun.allowAttachment(gun, attachment)) {
                ItemStack old = iGun.getAttachment(gun, message.type);
                iGun.installAttachment(gun, attachment);
                inventory.setItem(message.attachmentSlotIndex, old);
                AttachmentPropertyManager.postChangeEvent(player, gun);
                NetworkHandler.sendToClientPlayer(new ServerMessageRefreshRefitScreen(), player);
            }
        }
        context.setPacketHandled(true);
    }
}

// Stand-in for TaCZ (the refit screen's "take this attachment off the gun" message).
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

public class ClientMessageUnloadAttachment {
    public final int gunSlotIndex;
    public final AttachmentType type;

    public ClientMessageUnloadAttachment(int gunSlotIndex, AttachmentType type) {
        this.gunSlotIndex = gunSlotIndex;
        this.type = type;
    }

    public static void encode(ClientMessageUnloadAttachment message, FriendlyByteBuf buf) {
        buf.writeInt(message.gunSlotIndex);
        buf.writeInt(message.type.ordinal());
    }

    public static ClientMessageUnloadAttachment decode(FriendlyByteBuf buf) {
        return new ClientMessageUnloadAttachment(buf.readInt(), AttachmentType.values()[buf.readInt()]);
    }

    public static void handle(ClientMessageUnloadAttachment message, Supplier<NetworkEvent.Context> contextSupplier) {
        NetworkEvent.Context context = contextSupplier.get();
        ServerPlayer player = context.getSender();
        if (player != null) {
            Inventory inventory = player.getInventory();
            ItemStack gun = inventory.getItem(message.gunSlotIndex);
            IGun iGun = IGun.getIGunOrNull(gun);
            if (iGun != null) {
                ItemStack old = iGun.getAttachment(gun, message.type);
                if (!old.isEmpty() && inventory.add(old)) {
                    iGun.unloadAttachment(gun, message.type);
                    AttachmentPropertyManager.postChangeEvent(player, gun);
                    NetworkHandler.sendToClientPlayer(new ServerMessageRefreshRefitScreen(), player);
                }
            }
        }
        context.setPacketHandled(true);
    }
}

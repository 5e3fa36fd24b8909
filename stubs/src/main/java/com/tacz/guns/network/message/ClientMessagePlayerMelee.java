// Stand-in for TaCZ (the client's melee message; the server records it).
package com.tacz.guns.network.message;

import java.util.function.Supplier;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

public class ClientMessagePlayerMelee {
    public static int received;

    public static void encode(ClientMessagePlayerMelee message, FriendlyByteBuf buf) {
    }

    public static ClientMessagePlayerMelee decode(FriendlyByteBuf buf) {
        return new ClientMessagePlayerMelee();
    }

    public static void handle(ClientMessagePlayerMelee message, Supplier<NetworkEvent.Context> context) {
        received++;
        context.get().setPacketHandled(true);
    }
}

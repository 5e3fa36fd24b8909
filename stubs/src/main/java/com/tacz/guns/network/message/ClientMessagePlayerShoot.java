// Stand-in for TaCZ (the client's shoot message; the server records it).
package com.tacz.guns.network.message;

import java.util.function.Supplier;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

public class ClientMessagePlayerShoot {
    public static int received;
    public final long timestamp;

    public ClientMessagePlayerShoot(long timestamp) {
        this.timestamp = timestamp;
    }

    public static void encode(ClientMessagePlayerShoot message, FriendlyByteBuf buf) {
        buf.writeLong(message.timestamp);
    }

    public static ClientMessagePlayerShoot decode(FriendlyByteBuf buf) {
        return new ClientMessagePlayerShoot(buf.readLong());
    }

    public static void handle(ClientMessagePlayerShoot message, Supplier<NetworkEvent.Context> context) {
        received++;
        context.get().setPacketHandled(true);
    }
}

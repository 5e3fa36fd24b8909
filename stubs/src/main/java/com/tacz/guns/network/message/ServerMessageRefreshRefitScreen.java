// Stand-in for TaCZ (tells the client to refresh its refit screen; the client counts it).
package com.tacz.guns.network.message;

import java.util.function.Supplier;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

public class ServerMessageRefreshRefitScreen {
    public static int received;

    public static void encode(ServerMessageRefreshRefitScreen message, FriendlyByteBuf buf) {
    }

    public static ServerMessageRefreshRefitScreen decode(FriendlyByteBuf buf) {
        return new ServerMessageRefreshRefitScreen();
    }

    public static void handle(ServerMessageRefreshRefitScreen message, Supplier<NetworkEvent.Context> context) {
        received++;
        context.get().setPacketHandled(true);
    }
}

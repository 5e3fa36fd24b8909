// Stand-in for TaCZ (its network channel and messages).
package com.tacz.guns.network;

import com.tacz.guns.network.message.ClientMessagePlayerAim;
import com.tacz.guns.network.message.ClientMessagePlayerMelee;
import com.tacz.guns.network.message.ClientMessagePlayerReloadGun;
import com.tacz.guns.network.message.ClientMessagePlayerShoot;
import com.tacz.guns.network.message.ClientMessageRefitGun;
import com.tacz.guns.network.message.ClientMessageUnloadAttachment;
import com.tacz.guns.network.message.ServerMessageRefreshRefitScreen;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.network.simple.SimpleChannel;

public final class NetworkHandler {
    public static final SimpleChannel CHANNEL = new SimpleChannel(new ResourceLocation("tacz", "network"), "1", v -> true, v -> true);

    static {
        CHANNEL.messageBuilder(ClientMessagePlayerShoot.class, 0, NetworkDirection.PLAY_TO_SERVER).encoder(ClientMessagePlayerShoot::encode)
                .decoder(ClientMessagePlayerShoot::decode).consumerMainThread(ClientMessagePlayerShoot::handle).add();
        CHANNEL.messageBuilder(ClientMessagePlayerMelee.class, 1, NetworkDirection.PLAY_TO_SERVER).encoder(ClientMessagePlayerMelee::encode)
                .decoder(ClientMessagePlayerMelee::decode).consumerMainThread(ClientMessagePlayerMelee::handle).add();
        CHANNEL.messageBuilder(ClientMessageRefitGun.class, 2, NetworkDirection.PLAY_TO_SERVER).encoder(ClientMessageRefitGun::encode)
                .decoder(ClientMessageRefitGun::decode).consumerMainThread(ClientMessageRefitGun::handle).add();
        CHANNEL.messageBuilder(ClientMessageUnloadAttachment.class, 3, NetworkDirection.PLAY_TO_SERVER).encoder(ClientMessageUnloadAttachment::encode)
                .decoder(ClientMessageUnloadAttachment::decode).consumerMainThread(ClientMessageUnloadAttachment::handle).add();
        CHANNEL.messageBuilder(ServerMessageRefreshRefitScreen.class, 4, NetworkDirection.PLAY_TO_CLIENT).encoder(ServerMessageRefreshRefitScreen::encode)
                .decoder(ServerMessageRefreshRefitScreen::decode).consumerMainThread(ServerMessageRefreshRefitScreen::handle).add();
        CHANNEL.messageBuilder(ClientMessagePlayerAim.class, 5, NetworkDirection.PLAY_TO_SERVER).encoder(ClientMessagePlayerAim::encode)
                .decoder(ClientMessagePlayerAim::decode).consumerMainThread(ClientMessagePlayerAim::handle).add();
        CHANNEL.messageBuilder(ClientMessagePlayerReloadGun.class, 6, NetworkDirection.PLAY_TO_SERVER).encoder(ClientMessagePlayerReloadGun::encode)
                .decoder(ClientMessagePlayerReloadGun::decode).consumerMainThread(ClientMessagePlayerReloadGun::handle).add();
    }

    private NetworkHandler() {
    }

    public static void sendToClientPlayer(Object message, ServerPlayer player) {
        CHANNEL.send(PacketDistributor.PLAYER.with(() -> player), message);
    }
}

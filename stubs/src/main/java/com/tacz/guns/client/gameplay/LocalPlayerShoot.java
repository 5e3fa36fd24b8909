// Stand-in for TaCZ client (the local player's shot: with a loaded gun in hand, asks the server to fire it).
package com.tacz.guns.client.gameplay;

import com.tacz.guns.api.client.gameplay.IClientPlayerGunOperator;
import com.tacz.guns.api.item.IGun;
import com.tacz.guns.network.NetworkHandler;
import com.tacz.guns.network.message.ClientMessagePlayerShoot;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.item.ItemStack;

public class LocalPlayerShoot {
    private final LocalPlayer player;
    private final IClientPlayerGunOperator.DataHolder data;

    public LocalPlayerShoot(LocalPlayer player, IClientPlayerGunOperator.DataHolder data) {
        this.player = player;
        this.data = data;
    }

    // True when the shot was sent.
    public boolean shoot() {
        ItemStack gun = player.m_21205_();
        IGun iGun = IGun.getIGunOrNull(gun);
        if (iGun == null || iGun.getCurrentAmmoCount(gun) <= 0) return false;
        NetworkHandler.CHANNEL.sendToServer(new ClientMessagePlayerShoot(System.currentTimeMillis() - data.clientBaseTimestamp));
        return true;
    }
}

// Stand-in for TaCZ client (the local player's gun actions; records each call). Shooting, aiming and reloading ask the
// server with TaCZ's messages.
package com.tacz.guns.api.client.gameplay;

import com.tacz.guns.client.gameplay.LocalPlayerShoot;
import com.tacz.guns.network.NetworkHandler;
import com.tacz.guns.network.message.ClientMessagePlayerAim;
import com.tacz.guns.network.message.ClientMessagePlayerReloadGun;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.item.ItemStack;

public interface IClientPlayerGunOperator {
    Map<LocalPlayer, Recorder> OPERATORS = new WeakHashMap<>();

    static IClientPlayerGunOperator fromLocalPlayer(LocalPlayer player) {
        return OPERATORS.computeIfAbsent(player, Recorder::new);
    }

    void draw(ItemStack lastItem);
    void reload();
    void inspect();
    boolean shoot();
    void melee();
    void aim(boolean isAim);
    DataHolder getDataHolder();

    class DataHolder {
        public long clientBaseTimestamp = System.currentTimeMillis();
    }

    class Recorder implements IClientPlayerGunOperator {
        public final List<String> calls = new ArrayList<>();
        public final DataHolder dataHolder = new DataHolder();
        private final LocalPlayerShoot shoot;

        public Recorder(LocalPlayer player) { shoot = new LocalPlayerShoot(player, dataHolder); }

        public void draw(ItemStack lastItem) { calls.add("draw"); }
        public void reload() { calls.add("reload"); NetworkHandler.CHANNEL.sendToServer(new ClientMessagePlayerReloadGun()); }
        public void inspect() { calls.add("inspect"); }
        public boolean shoot() { calls.add("shoot"); return shoot.shoot(); }
        public void melee() { calls.add("melee"); }
        public void aim(boolean isAim) { calls.add("aim:" + isAim); NetworkHandler.CHANNEL.sendToServer(new ClientMessagePlayerAim(isAim)); }
        public DataHolder getDataHolder() { return dataHolder; }
    }
}

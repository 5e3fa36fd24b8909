// Stand-in for TaCZ client (the local player's gun actions; records each call).
package com.tacz.guns.api.client.gameplay;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.item.ItemStack;

public interface IClientPlayerGunOperator {
    Map<LocalPlayer, Recorder> OPERATORS = new WeakHashMap<>();

    static IClientPlayerGunOperator fromLocalPlayer(LocalPlayer player) {
        return OPERATORS.computeIfAbsent(player, p -> new Recorder());
    }

    void draw(ItemStack lastItem);
    void reload();
    void inspect();
    void shoot();
    void melee();
    void aim(boolean isAim);
    DataHolder getDataHolder();

    class DataHolder {
        public long clientBaseTimestamp = System.currentTimeMillis();
    }

    class Recorder implements IClientPlayerGunOperator {
        public final List<String> calls = new ArrayList<>();
        public final DataHolder dataHolder = new DataHolder();

        public void draw(ItemStack lastItem) { calls.add("draw"); }
        public void reload() { calls.add("reload"); }
        public void inspect() { calls.add("inspect"); }
        public void shoot() { calls.add("shoot"); }
        public void melee() { calls.add("melee"); }
        public void aim(boolean isAim) { calls.add("aim:" + isAim); }
        public DataHolder getDataHolder() { return dataHolder; }
    }
}

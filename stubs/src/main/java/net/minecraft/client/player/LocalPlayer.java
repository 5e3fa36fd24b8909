// Stand-in for Minecraft (the client's player). It shares the id, UUID, inventory and equipment of the server player
// it is connected as (one JVM); its position, rotation, motion and input are its own.
package net.minecraft.client.player;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class LocalPlayer extends AbstractClientPlayer {
    public final ServerPlayer serverPlayer;
    public Input input = new Input();

    public LocalPlayer(Level level, ServerPlayer serverPlayer) {
        super(level, serverPlayer.getPlayerName());
        this.serverPlayer = serverPlayer;
        m_20234_(serverPlayer.m_19879_());
        m_20084_(serverPlayer.m_20148_());
        m_7678_(serverPlayer.m_20185_(), serverPlayer.m_20186_(), serverPlayer.m_20189_(), serverPlayer.m_146908_(), serverPlayer.m_146909_());
    }

    @Override public ItemStack m_6844_(EquipmentSlot slot) { return serverPlayer.m_6844_(slot); }
    @Override public void m_8061_(EquipmentSlot slot, ItemStack stack) { serverPlayer.m_8061_(slot, stack); }
    @Override public Inventory m_150109_() { return serverPlayer.m_150109_(); }
    @Override public boolean m_7500_() { return serverPlayer.m_7500_(); }
}

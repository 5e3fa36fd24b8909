// Stand-in for Minecraft (the client's player). It shares the id, UUID, inventory and equipment of the server player
// it is connected as (one JVM); its position, rotation, motion and input are its own. Its tick moves it by its motion and
// the server's player takes the new position.
package net.minecraft.client.player;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class LocalPlayer extends AbstractClientPlayer {
    public final ServerPlayer serverPlayer;
    public Input input = new Input();
    private Vec3 sent;

    public LocalPlayer(Level level, ServerPlayer serverPlayer) {
        super(level, serverPlayer.getPlayerName());
        this.serverPlayer = serverPlayer;
        m_20234_(serverPlayer.m_19879_());
        m_20084_(serverPlayer.m_20148_());
        m_7678_(serverPlayer.m_20185_(), serverPlayer.m_20186_(), serverPlayer.m_20189_(), serverPlayer.m_146908_(), serverPlayer.m_146909_());
        sent = serverPlayer.m_20182_();
    }

    // A position the server gave its player since the last tick (a teleport) is taken first, stopping it; then the player
    // moves by its motion with the plain drag of the other living entities, and the server's player takes the new position.
    @Override public void m_8119_() {
        if (!serverPlayer.m_20182_().equals(sent)) {
            m_146884_(serverPlayer.m_20182_());
            m_20256_(Vec3.f_82478_);
        }
        super.m_8119_();
        moveByDelta(0.91, 0);
        serverPlayer.m_146884_(m_20182_());
        sent = serverPlayer.m_20182_();
    }

    @Override public ItemStack m_6844_(EquipmentSlot slot) { return serverPlayer.m_6844_(slot); }
    @Override public void m_8061_(EquipmentSlot slot, ItemStack stack) { serverPlayer.m_8061_(slot, stack); }
    @Override public Inventory m_150109_() { return serverPlayer.m_150109_(); }
    @Override public boolean m_7500_() { return serverPlayer.m_7500_(); }
}

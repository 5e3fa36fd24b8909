// Stand-in for Minecraft (an open container menu; counts change broadcasts).
package net.minecraft.world.inventory;

import net.minecraft.world.Container;

public class AbstractContainerMenu {
    public int broadcasts;
    public void m_38946_() { broadcasts++; }
    public void broadcastChanges() { m_38946_(); }
    public void m_6199_(Container container) { m_38946_(); }
}

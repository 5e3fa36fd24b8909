// Stand-in for Minecraft (a player's own inventory menu with its 2x2 crafting grid).
package net.minecraft.world.inventory;

import net.minecraft.world.entity.player.Inventory;

public class InventoryMenu extends AbstractContainerMenu {
    public final Inventory inventory;
    private final CraftingContainer craftSlots = new CraftingContainer(4);

    public InventoryMenu(Inventory inventory) { this.inventory = inventory; }
    public CraftingContainer m_39730_() { return craftSlots; }
}

// Stand-in for Minecraft (a player: name, inventory, menus, food, experience, game mode, messages).
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.food.FoodData;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.InventoryMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class Player extends LivingEntity {
    private final String name;
    private final Inventory inventory = new Inventory(this);
    public final InventoryMenu f_36095_;
    public AbstractContainerMenu f_36096_, containerMenu;
    private final FoodData foodData = new FoodData();
    public int f_36078_;
    public float f_36080_;
    public boolean creative;
    public final List<Component> messages = new ArrayList<>();

    public Player(Level level, String name) {
        super(EntityType.PLAYER, level);
        this.name = name;
        // an offline-mode player keeps the UUID its name gives across restarts
        m_20084_(java.util.UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(java.nio.charset.StandardCharsets.UTF_8)));
        this.f_36095_ = new InventoryMenu(inventory);
        this.f_36096_ = this.containerMenu = f_36095_;
    }

    public String getPlayerName() { return name; }
    @Override public Component m_7755_() { return Component.m_237113_(name); }
    @Override public String m_6302_() { return name; }
    public Inventory m_150109_() { return inventory; }
    public Inventory getInventory() { return inventory; }
    public FoodData m_36324_() { return foodData; }
    public FoodData getFoodData() { return foodData; }
    public boolean m_7500_() { return creative; }
    public boolean isCreative() { return creative; }
    @Override public boolean m_6087_() { return !m_5833_() && super.m_6087_(); }

    @Override public ItemStack m_6844_(EquipmentSlot slot) {
        return switch (slot) {
            case MAINHAND -> inventory.m_36056_();
            case OFFHAND -> inventory.m_8020_(Inventory.OFFHAND_SLOT);
            default -> inventory.m_8020_(36 + slot.ordinal() - 2);
        };
    }
    @Override public void m_8061_(EquipmentSlot slot, ItemStack stack) {
        switch (slot) {
            case MAINHAND -> inventory.m_6836_(inventory.f_35977_, stack);
            case OFFHAND -> inventory.m_6836_(Inventory.OFFHAND_SLOT, stack);
            default -> inventory.m_6836_(36 + slot.ordinal() - 2, stack);
        }
    }

    public ItemEntity m_36176_(ItemStack stack, boolean traceItem) {
        if (stack.m_41619_() || m_9236_() == null) return null;
        ItemEntity e = new ItemEntity(m_9236_(), m_20185_(), m_20188_() - 0.3, m_20189_(), stack);
        m_9236_().m_7967_(e);
        return e;
    }
    public void m_213846_(Component message) { messages.add(message); }
    public void sendSystemMessage(Component message) { m_213846_(message); }
}

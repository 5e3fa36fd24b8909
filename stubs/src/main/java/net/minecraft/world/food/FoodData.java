// Stand-in for Minecraft (a player's food level).
package net.minecraft.world.food;

public class FoodData {
    private int foodLevel = 20;
    public int m_38702_() { return foodLevel; }
    public int getFoodLevel() { return foodLevel; }
    public void m_38705_(int level) { foodLevel = level; }
    public void setFoodLevel(int level) { m_38705_(level); }
}

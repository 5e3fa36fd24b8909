// Stand-in for Minecraft (the few blocks a level needs: air, stone, water).
package net.minecraft.world.level.block;

import net.minecraft.resources.ResourceLocation;

public class Blocks {
    public static final Block f_50016_ = new Block(new ResourceLocation("air"), true, false);
    public static final Block f_50069_ = new Block(new ResourceLocation("stone"));
    public static final Block f_49990_ = new Block(new ResourceLocation("water"), false, true);
    public static final Block AIR = f_50016_, STONE = f_50069_, WATER = f_49990_;
}

// Stand-in for Minecraft (the few blocks a level needs: air, stone, water; and those a block-resistance table names:
// short grass (id "grass" in 1.20.1), glass, obsidian, an oak log tagged minecraft:logs).
package net.minecraft.world.level.block;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;

public class Blocks {
    public static final Block f_50016_ = new Block(new ResourceLocation("air"), true, false);
    public static final Block f_50069_ = new Block(new ResourceLocation("stone"));
    public static final Block f_49990_ = new Block(new ResourceLocation("water"), false, true);
    public static final Block AIR = f_50016_, STONE = f_50069_, WATER = f_49990_;
    public static final Block GRASS = new Block(new ResourceLocation("grass")), GLASS = new Block(new ResourceLocation("glass")),
            OBSIDIAN = new Block(new ResourceLocation("obsidian")), OAK_LOG = new Block(new ResourceLocation("oak_log"));

    static { OAK_LOG.m_204297_().tags.add(TagKey.m_203882_(Registries.BLOCK, new ResourceLocation("logs"))); }
}

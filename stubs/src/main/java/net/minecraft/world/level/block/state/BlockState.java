// Stand-in for Minecraft (a block state: its block, air/liquid/solid, tags).
package net.minecraft.world.level.block.state;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.Holder;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.material.FluidState;

public class BlockState {
    private final Block block;
    private final FluidState fluid;
    public BlockState(Block block) { this.block = block; this.fluid = block.liquid ? FluidState.SOURCE : FluidState.EMPTY; }

    public Block m_60734_() { return block; }
    public Block getBlock() { return block; }
    public Holder<Block> m_222976_() { return block.m_204297_(); }
    public boolean m_60713_(Block b) { return block == b; }
    public boolean is(Block b) { return m_60713_(b); }
    public boolean m_204336_(TagKey<Block> tag) { return block.m_204297_().is(tag); }
    public boolean is(TagKey<Block> tag) { return m_204336_(tag); }
    public boolean m_60795_() { return block.air; }
    public boolean isAir() { return m_60795_(); }
    public boolean m_278721_() { return block.liquid; }
    public boolean liquid() { return m_278721_(); }
    public FluidState m_60819_() { return fluid; }
    public boolean m_60783_(Level level, BlockPos pos, Direction face) { return !block.air && !block.liquid; }
    public boolean isFaceSturdy(Level level, BlockPos pos, Direction face) { return m_60783_(level, pos, face); }
    @Override public String toString() { return block.toString(); }
}

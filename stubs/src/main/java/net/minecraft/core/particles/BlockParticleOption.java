// Stand-in for Minecraft (block-textured particle, e.g. block breaking bits).
package net.minecraft.core.particles;

import net.minecraft.world.level.block.state.BlockState;

public class BlockParticleOption implements ParticleOptions {
    private final ParticleType<BlockParticleOption> type;
    private final BlockState state;

    public BlockParticleOption(ParticleType<BlockParticleOption> type, BlockState state) {
        this.type = type;
        this.state = state;
    }

    public ParticleType<BlockParticleOption> getType() { return type; }
    public BlockState getState() { return state; }
    public BlockState m_123642_() { return state; }
}

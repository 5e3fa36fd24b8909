// Stand-in for Minecraft (a ray from one point to another through blocks).
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public class ClipContext {
    public enum Block { COLLIDER, OUTLINE, VISUAL }
    public enum Fluid { NONE, SOURCE_ONLY, ANY }

    private final Vec3 from, to;
    private final Block block;
    private final Fluid fluid;
    private final Entity entity;

    public ClipContext(Vec3 from, Vec3 to, Block block, Fluid fluid, Entity entity) {
        this.from = from; this.to = to; this.block = block; this.fluid = fluid; this.entity = entity;
    }
    public Vec3 m_45702_() { return from; }
    public Vec3 getFrom() { return from; }
    public Vec3 m_45693_() { return to; }
    public Vec3 getTo() { return to; }
    public Entity getEntity() { return entity; }
    public VoxelShape m_45694_(BlockState state, Level level, BlockPos pos) {
        return state.m_60795_() || state.m_278721_() ? Shapes.m_83040_() : Shapes.m_83144_();
    }
    public VoxelShape m_45698_(FluidState state, Level level, BlockPos pos) {
        return fluid != Fluid.NONE && !state.m_76178_() ? Shapes.m_83144_() : Shapes.m_83040_();
    }
}

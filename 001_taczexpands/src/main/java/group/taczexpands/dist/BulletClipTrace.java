/*
 * Ray-casts a segment through the block grid for bullets. clip walks the block cells that the
 * ClipContext's segment crosses, in order from its start, and returns the first non-null result
 * from clipBlock. clipBlock passes over blocks whose registry name appears in
 * AmmoConfig.PASS_THROUGH_BLOCKS or that IGNORES accepts, and otherwise tests both the block shape
 * and the fluid shape, keeping the nearer hit. When no cell hits, missResult builds a miss at
 * m_45693_ with a face derived from the vector between the two context points.
 */
package group.taczexpands.dist;

import com.tacz.guns.config.common.AmmoConfig;
import com.tacz.guns.init.ModBlocks;

import java.util.List;
import java.util.function.BiFunction;
import java.util.function.Function;
import java.util.function.Predicate;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraftforge.registries.ForgeRegistries;

public final class BulletClipTrace {
    /**
     * The result depends on whether the state is non-null and carries the BULLET_IGNORE_BLOCKS
     * tag, and clipBlock treats true as a cell to pass through.
     */
    public static final Predicate IGNORES = (Predicate<BlockState>) (blockState) -> {
        if (blockState != null && blockState.m_204336_(ModBlocks.BULLET_IGNORE_BLOCKS)) {
            return ((0 ^ 0x64c06fe6) >>> 1 ^ 0x326037f2) != 0;
        } else return ((759717829 >>> 1 << 1 >>> 4 | 0x18bfd37) ^ 0x3dffdff) != 0;
    };

    private static BlockHitResult missResult(ClipContext context) {
        Vec3 direction = context.m_45702_().m_82546_(context.m_45693_());
        return BlockHitResult.m_82426_(context.m_45693_(),
                Direction.m_122366_(direction.f_82479_, direction.f_82480_, direction.f_82481_),
                BlockPos.m_274446_(context.m_45693_()));
    }

    private static boolean ignoresBlock(BlockState state) {
        return IGNORES.test(state);
    }

    /**
     * Returning null lets the trace move on to the next cell. Config entries are compared with the
     * registry name's string form, and a block with no registry key skips the list check.
     */
    private static BlockHitResult clipBlock(Level level, ClipContext context, BlockPos pos) {
        BlockState state = level.m_8055_(pos);
        List passThroughBlocks = AmmoConfig.PASS_THROUGH_BLOCKS.get();
        var key = ForgeRegistries.BLOCKS.getKey(state.m_60734_());
        if (key != null && passThroughBlocks.contains(key.toString())) {
            return null;
        }
        if (ignoresBlock(state)) return null;
        return clipBlockAndFluid(level, context, pos, state);
    }

    /**
     * 确保至少返回了一个 HitResult 对象
     */
    public static <T> T traverseBlocks(ClipContext clipContext, BiFunction<ClipContext, BlockPos, T> hitFunction,
                                       Function<ClipContext, T> missFactory) {
        Vec3 from = clipContext.m_45702_();
        Vec3 to = clipContext.m_45693_();
        // A zero-length segment returns the miss without testing any cell, not even the start one.
        if (from.equals(to)) return missFactory.apply(clipContext);
        double endX = Mth.m_14139_(-1.0E-7D, to.f_82479_, from.f_82479_);
        double endY = Mth.m_14139_(-1.0E-7D, to.f_82480_, from.f_82480_);
        double endZ = Mth.m_14139_(-1.0E-7D, to.f_82481_, from.f_82481_);
        double startX = Mth.m_14139_(-1.0E-7D, from.f_82479_, to.f_82479_);
        double startY = Mth.m_14139_(-1.0E-7D, from.f_82480_, to.f_82480_);
        double startZ = Mth.m_14139_(-1.0E-7D, from.f_82481_, to.f_82481_);
        int i = Mth.m_14107_(startX);
        int j = Mth.m_14107_(startY);
        int k = Mth.m_14107_(startZ);
        BlockPos.MutableBlockPos mutablePos = new BlockPos.MutableBlockPos(i, j, k);
        var firstHit = hitFunction.apply(clipContext, mutablePos);
        if (firstHit != null) return firstHit;
        double deltaX = endX - startX;
        double deltaY = endY - startY;
        double deltaZ = endZ - startZ;
        int stepX = Mth.m_14205_(deltaX);
        int stepY = Mth.m_14205_(deltaY);
        int stepZ = Mth.m_14205_(deltaZ);
        // Each tDelta is the fraction of the whole segment spent crossing one cell on that axis,
        // so deltaX 4.0 with stepX 1 gives 0.25. An axis with step 0 gets Double.MAX_VALUE, which
        // pushes its tMax far past 1.0 so the other axes are advanced instead.
        double tDeltaX = stepX == 0 ? Double.MAX_VALUE : (double) stepX / deltaX;
        double tDeltaY = stepY == 0 ? Double.MAX_VALUE : (double) stepY / deltaY;
        double tDeltaZ = stepZ == 0 ? Double.MAX_VALUE : (double) stepZ / deltaZ;
        // Each tMax is the segment fraction at which the next cell boundary on that axis is
        // reached, in the same units as tDelta.
        double tMaxX = tDeltaX * (double) (stepX > 0 ? 1.0F - Mth.m_14185_(startX) : Mth.m_14185_(startX));
        double tMaxY = tDeltaY * (double) (stepY > 0 ? 1.0F - Mth.m_14185_(startY) : Mth.m_14185_(startY));
        double tMaxZ = tDeltaZ * (double) (stepZ > 0 ? 1.0F - Mth.m_14185_(startZ) : Mth.m_14185_(startZ));

        while (true) {
            // Stops once the next crossing on every axis lies beyond the end of the segment, which
            // means every cell the segment touches has been tested.
            if (!(tMaxX <= 1.0D) && !(tMaxY <= 1.0D) && !(tMaxZ <= 1.0D)) return missFactory.apply(clipContext);
            // The axis with the smallest tMax steps first, and only one axis moves per pass. When
            // tMaxX equals tMaxY, the Y or Z branch is taken, and a tie with Z steps Z.
            if (tMaxX < tMaxY) {
                if (tMaxX < tMaxZ) {
                    i += stepX;
                    tMaxX += tDeltaX;
                } else {
                    k += stepZ;
                    tMaxZ += tDeltaZ;
                }
            } else if (tMaxY < tMaxZ) {
                j += stepY;
                tMaxY += tDeltaY;
            } else {
                k += stepZ;
                tMaxZ += tDeltaZ;
            }
            // The same MutableBlockPos is passed on every step and overwritten by m_122178_, so a
            // hit function that keeps the position must copy it.
            T hit = hitFunction.apply(clipContext, mutablePos.m_122178_(i, j, k));
            if (hit != null) {
                return hit;
            }
        }
    }

    /**
     * Tests the segment against the block shape and the fluid shape that the ClipContext selects
     * at pos, and returns whichever hit m_82557_ puts nearer the start. A tie favours the block
     * hit.
     */
    @Nullable
    public static BlockHitResult clipBlockAndFluid(Level level, ClipContext clipContext, BlockPos pos,
                                                   BlockState state) {
        FluidState fluidState = level.m_6425_(pos);
        Vec3 from = clipContext.m_45702_();
        Vec3 to = clipContext.m_45693_();
        VoxelShape blockShape = clipContext.m_45694_(state, level, pos);
        BlockHitResult blockHit = level.m_45558_(from, to, pos, blockShape, state);
        VoxelShape fluidShape = clipContext.m_45698_(fluidState, level, pos);
        BlockHitResult fluidHit = fluidShape.m_83220_(from, to, pos);
        // A missing hit gets Double.MAX_VALUE. If both are missing, MAX <= MAX picks blockHit,
        // which is null, so the method returns null.
        double blockDistance = blockHit == null ? Double.MAX_VALUE : clipContext.m_45702_().m_82557_(blockHit.m_82450_());
        double fluidDistance = fluidHit == null ? Double.MAX_VALUE : clipContext.m_45702_().
                m_82557_(fluidHit.m_82450_());
        return blockDistance <= fluidDistance ? blockHit : fluidHit;
    }

    public static BlockHitResult clip(Level level, ClipContext context) {
        return traverseBlocks(context, (clipContext, blockPos) ->
                clipBlock(level, clipContext, blockPos), BulletClipTrace::missResult);
    }
}

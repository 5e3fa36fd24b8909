// Stand-in for Minecraft (a block's shape: a union of boxes in block-local coordinates).
package net.minecraft.world.phys.shapes;

import java.util.List;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

public record VoxelShape(List<AABB> boxes) {
    public BlockHitResult m_83220_(Vec3 from, Vec3 to, BlockPos pos) {
        Vec3 d = to.subtract(from), local = from.subtract(pos.getX(), pos.getY(), pos.getZ()), localTo = to.subtract(pos.getX(), pos.getY(), pos.getZ());
        if (d.lengthSqr() < 1.0E-7) return null;
        for (AABB b : boxes) if (b.m_82390_(local)) return new BlockHitResult(from, Direction.getNearest(d.x, d.y, d.z).getOpposite(), pos, true);
        BlockHitResult best = null;
        for (AABB b : boxes) {
            Vec3 hit = b.m_82371_(local, localTo).orElse(null);
            if (hit != null && hit.distanceToSqr(localTo) < 1.0E-14) continue; // a path that ends on the box's face does not enter it
            if (hit != null && (best == null || from.distanceToSqr(best.m_82450_()) > local.distanceToSqr(hit))) {
                Vec3 n = hit.subtract(b.m_82399_());
                Direction face = Direction.getNearest(n.x / (b.f_82291_ - b.f_82288_), n.y / (b.f_82292_ - b.f_82289_), n.z / (b.f_82293_ - b.f_82290_));
                best = new BlockHitResult(hit.add(pos.getX(), pos.getY(), pos.getZ()), face, pos, false);
            }
        }
        return best;
    }
}

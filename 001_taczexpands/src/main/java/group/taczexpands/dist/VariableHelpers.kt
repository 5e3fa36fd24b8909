package group.taczexpands.dist

import net.minecraft.world.entity.Entity
import net.minecraft.world.phys.HitResult

/** [TargetHelper.rayTraceFromEye] under the parameter names the aim variables pass. */
fun rayTraceFromEye(shooter: Entity, range: Double, partialTicks: Float, fluids: Boolean): HitResult =
    TargetHelper.rayTraceFromEye(shooter, range, partialTicks, fluids)

package group.taczexpands.dist

import net.minecraft.world.entity.Entity
import net.minecraft.world.phys.BlockHitResult
import net.minecraft.world.phys.HitResult

class BlockHitPositionVariable: PropertyVariables.Variable(
    StringDecryptor.decrypt("TSw7eLWrFOQ/SKYu+9TmHA==", longArrayOf(
        4575446156713704105L,
        5769568500772144560L
    ))
) {
    override fun evaluate(context: PlayerEventContext, shooter: Entity?): Array<Int?> {
        val result = TargetHelper.rayTraceFromEye(
            entity = shooter!!,
            distance = ConfigHolder.getTargetRange().get(),
            partialTicks = 1.0f,
            includeFluids = false
        )
        // empty when no block is hit
        return if (result.m_6662_() != HitResult.Type.BLOCK || result !is BlockHitResult) arrayOfNulls(0)
        else arrayOfNulls<Int>(3).also {
            it[0] = result.m_82425_().m_123341_()
            it[1] = result.m_82425_().m_123342_()
            it[2] = result.m_82425_().m_123343_()
        }
    }
}

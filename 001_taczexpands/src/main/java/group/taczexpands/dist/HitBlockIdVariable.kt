package group.taczexpands.dist

import net.minecraft.world.entity.Entity
import net.minecraft.world.phys.BlockHitResult
import net.minecraft.world.phys.HitResult

class HitBlockIdVariable : PropertyVariables.Variable(
    StringDecryptor.decrypt("U3YN3bmeWVbXWn1MpUR5Iw==", longArrayOf(
        7455342825581329904L,
        2854389313293899525L
    ))
) {
    override fun evaluate(context: PlayerEventContext, shooter: Entity?): String {
        val result = TargetHelper.rayTraceFromEye(
            entity = shooter!!,
            distance = ConfigHolder.getTargetRange().get(),
            partialTicks = 1.0f,
            includeFluids = false
        )
        return if (result.m_6662_() != HitResult.Type.BLOCK || result !is BlockHitResult) StringDecryptor.decrypt("z+/Sw1ki0VszYyEZBl/n4w==", longArrayOf(
            -1727736482645992471L,
            4971785956249801337L
        ))
        else shooter.m_9236_().m_8055_(result.m_82425_())
            .m_222976_()
            .m_203543_().orElse(null)
            ?.m_135782_()
            ?.toString()
            ?: StringDecryptor.decrypt("QayR2j2WWs/LdAOUAyJ/Sg==", longArrayOf(
                -3580995294674547236L,
                -2836237101580851110L
            ))
    }
}

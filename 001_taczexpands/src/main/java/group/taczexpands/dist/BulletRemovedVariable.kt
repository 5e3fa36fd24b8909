package group.taczexpands.dist

import net.minecraft.world.entity.Entity

class BulletRemovedVariable : PropertyVariables.Variable(
    StringDecryptor.decrypt("/9V0ziZxJNH59pVQnPgt3w==", longArrayOf(
        -8037703213046048369L,
        4696048704708345958L
    ))
) {
    override fun evaluate(context: PlayerEventContext, entity: Entity?) = context.bullet.let {
        if (it == null) {
            throw Exception(StringDecryptor.decrypt("7U2e3PNcy4yX6TCf6ujSGg==", longArrayOf(
                -2769283040436120392L,
                -2831358174831816495L
            )))
        }

        !it.m_213877_()
    }
}

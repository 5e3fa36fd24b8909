package group.taczexpands.dist

import net.minecraft.world.entity.Entity

class BlockPosVariable: PropertyVariables.Variable(
    StringDecryptor.decrypt("UAf/OFExS2IxK8Se88WANw==", longArrayOf(8201410832680794916L, -7652012207469303534L))
) {
    override fun evaluate(context: PlayerEventContext, entity: Entity?): Array<Int> {
        val pos = context.hitBlockPos ?: throw Exception(
            StringDecryptor.decrypt("8UuaXT0sq5c+gq1nK2euPHbg2mVk3u5YR1E4FGFtjmw=", longArrayOf(-6085821158711354023L, -5103336178833857381L))
        )
        return arrayOf(pos.m_123341_(), pos.m_123342_(), pos.m_123343_())
    }
}

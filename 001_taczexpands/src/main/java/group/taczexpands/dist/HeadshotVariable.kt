package group.taczexpands.dist

import group.taczexpands.server.accessor.IAccessorHitVec
import net.minecraft.world.entity.Entity

class HeadshotVariable: PropertyVariables.Variable(
    StringDecryptor.decrypt("x3ZE2gxRhNAsSsYn5cPykA==", longArrayOf(5322399638314024201L, -4720444240930479906L))
) {
    override fun evaluate(context: PlayerEventContext, entity: Entity?): Int {
        if (context !is EntityContext) {
            throw Exception(
                StringDecryptor.decrypt("XnDDuiRqmDuRp6rBuroz7puFSplsPgfR8TMfkuQugKk=", longArrayOf(4358817846372266876L, -6474051820795471691L))
            )
        }
        // 0 for a headshot, 1 without a hit vector or above the target's position + 0.7, else 2
        if (context.asHurtPre()!!.isHeadShot)
            return 0
        else {
            val hitVec = (context.asHurtPre() as IAccessorHitVec).`taczexpands$getHitVec`() ?: return 1
            val target = when(context) {
                is PreHurtContext -> context.player
                else -> context.entity
            }
            return if (hitVec.f_82480_ > target!!.m_20182_().f_82480_ + 0.7)
                1
            else
                2
        }
    }
}

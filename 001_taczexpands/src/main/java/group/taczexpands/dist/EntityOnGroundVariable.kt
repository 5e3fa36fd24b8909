package group.taczexpands.dist

import net.minecraft.world.entity.Entity

class EntityOnGroundVariable: PropertyVariables.Variable(
    StringDecryptor.decrypt("E0s0Y2sJdXTK/XStolaKNA==", longArrayOf(-2876387701366074446L, -6379735435970262334L))
) {
    override fun evaluate(context: PlayerEventContext, entity: Entity?): Boolean {
        return entity!!.m_20096_()
    }
}

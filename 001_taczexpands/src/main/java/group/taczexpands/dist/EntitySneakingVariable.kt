package group.taczexpands.dist

import net.minecraft.world.entity.Entity

class EntitySneakingVariable: PropertyVariables.Variable(
    StringDecryptor.decrypt("1IoBznJpqptAskG2viPwCw==", longArrayOf(-3305351509107531786L, 7385158158401717521L))
) {
    override fun evaluate(context: PlayerEventContext, entity: Entity?): Boolean {
        return entity!!.m_6047_()
    }
}

package group.taczexpands.dist

import net.minecraft.world.entity.Entity

class EntityNameVariable: PropertyVariables.Variable(
    StringDecryptor.decrypt("FoLNRoC8VPkaOoIDLsAq7A==", longArrayOf(-3742642833663631312L, -3476885707848057027L))
) {
    override fun evaluate(context: PlayerEventContext, entity: Entity?): String {
        return entity!!.m_7755_().string
    }
}

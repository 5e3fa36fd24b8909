package group.taczexpands.dist

import net.minecraft.world.entity.Entity

class EntityIdVariable: PropertyVariables.Variable(
    StringDecryptor.decrypt("cWVyKl8usdHssTj7m2uX9A==", longArrayOf(3485449285641664458L, 1011249907626915250L))
) {
    override fun evaluate(context: PlayerEventContext, entity: Entity?): Int {
        return entity!!.m_19879_()
    }
}

package group.taczexpands.dist

import group.taczexpands.dist.PropertyVariables.Variable

import net.minecraft.world.entity.Entity

class EntityValueVariable : Variable(strings[0]) {
    override fun evaluate(context: PlayerEventContext, entity: Entity?): Float? {
        return TargetHelper.getCurrentHealth(entity!!)
    }

    companion object {
        private val strings = arrayOf(
            StringDecryptor.decrypt("lhUm9P1Yu9RuMIJi6ow8uQ==", longArrayOf(-766644319056176107L, -6992128009677719614L))
        )
    }
}

package group.taczexpands.dist

import group.taczexpands.dist.PropertyVariables.Variable

import net.minecraft.world.entity.Entity

class SpeedVariable : Variable(strings[0]) {
    override fun evaluate(context: PlayerEventContext, entity: Entity?): Float? {
        return entity!!.m_20184_().m_82553_().toFloat()
    }

    companion object {
        private val strings = arrayOf(
            StringDecryptor.decrypt("K9uHKuL1F52wC2jhR0rkeg==", longArrayOf(-4475123602254194061L, 4826115880440456379L))
        )
    }
}

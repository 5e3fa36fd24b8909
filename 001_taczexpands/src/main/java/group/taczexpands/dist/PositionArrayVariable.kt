package group.taczexpands.dist

import group.taczexpands.dist.PropertyVariables.Variable

import net.minecraft.world.entity.Entity

class PositionArrayVariable : Variable(strings[0]) {
    override fun evaluate(context: PlayerEventContext, entity: Entity?): Array<Double?> {
        val vec3 = entity!!.m_20182_()
        val array = arrayOfNulls<Double>(5)
        array[0] = vec3.f_82479_
        array[1] = vec3.f_82480_
        array[2] = vec3.f_82481_
        array[3] = entity.m_146908_().toDouble()
        array[4] = entity.m_146909_().toDouble()
        return array
    }

    companion object {
        private val strings = arrayOf(
            StringDecryptor.decrypt("Q7qjhRmmpHTZadj3cN3nww==", longArrayOf(-8706449224093293105L, 4385002402437106610L))
        )
    }
}

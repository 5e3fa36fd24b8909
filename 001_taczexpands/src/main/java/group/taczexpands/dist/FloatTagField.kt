package group.taczexpands.dist

import net.minecraft.nbt.CompoundTag

class FloatTagField(name: String) : IntTagValue<Any>(name) {
    override val tagType: Int = 5

    override fun get(nbt: CompoundTag?): Float? {
        if (!has(nbt)) {
            return null
        }
        return nbt!!.m_128457_(key)
    }

    operator fun set(nbt: CompoundTag, value: Float?) {
        if (value != null) {
            nbt.m_128350_(key, value)
        } else {
            nbt.m_128473_(key)
        }
    }

    override fun set(nbt: CompoundTag, value: Any?) {
        return set(nbt, value as Float?)
    }
}

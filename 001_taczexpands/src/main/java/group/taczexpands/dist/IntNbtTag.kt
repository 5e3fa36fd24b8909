package group.taczexpands.dist

import net.minecraft.nbt.CompoundTag

class IntNbtTag(key: String, defaultValue: () -> Int) : BoolTagValue<Int>(key, defaultValue) {
    // NBT type id of an int tag
    override val tagType: Int = 3

    override fun get(tag: CompoundTag?): Int? {
        return tag!!.m_128451_(key)
    }

    override fun set(tag: CompoundTag, value: Int) {
        tag.m_128405_(key, value)
    }
}

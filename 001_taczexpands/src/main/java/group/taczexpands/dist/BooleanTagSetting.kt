package group.taczexpands.dist

import net.minecraft.nbt.CompoundTag

class BooleanTagSetting(key: String?, default: () -> Boolean) : BoolTagValue<Boolean>(key, default) {
    override fun set(tag: CompoundTag, value: Boolean) {
        tag.m_128379_(key, value)
    }

    override fun get(tag: CompoundTag?): Boolean {
        return tag!!.m_128471_(key)
    }

    // NBT byte tag id
    override val tagType: Int get() {
        return 1
    }
}

package group.taczexpands.dist

import net.minecraft.nbt.CompoundTag

class BooleanNbtField(key: String) : IntTagValue<Boolean>(key) {
    // Booleans are stored as byte tags
    override val tagType: Int = 1

    override operator fun get(tag: CompoundTag?): Boolean? {
        if (!has(tag)) return null
        return tag!!.m_128471_(key)
    }

    override operator fun set(tag: CompoundTag, value: Boolean?) {
        if (value != null) tag.m_128379_(key, value) else tag.m_128473_(key)
    }
}

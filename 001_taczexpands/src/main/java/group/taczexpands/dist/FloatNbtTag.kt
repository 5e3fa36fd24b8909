/*
 * Stores a Float in a CompoundTag under key.
 */
package group.taczexpands.dist

import net.minecraft.nbt.CompoundTag

class FloatNbtTag(key: String, getter: () -> Float) : BoolTagValue<Float>(key, getter) {
    /**
     * A null tag throws a NullPointerException here instead of giving a default.
     */
    override fun get(tag: CompoundTag?) = tag!!.m_128457_(key)

    override fun set(tag: CompoundTag, value: Float) {
        tag.m_128350_(key, value)
    }

    // NBT float tag id
    override val tagType = 5
}

/*
 * Stores a string under a fixed key in a CompoundTag, giving BoolTagValue the key and the default
 * supplier.
 */
package group.taczexpands.dist

import net.minecraft.nbt.CompoundTag

class StringTagProperty(key: String, default: () -> String) : BoolTagValue<String>(key, default) {
    override fun get(tag: CompoundTag?): String {
        // The nullable tag is forced with !!, so a null tag throws NullPointerException.
        return tag!!.m_128461_(key)
    }

    // NBT type id of a string tag
    override val tagType: Int get() {
        return 8
    }

    override fun set(tag: CompoundTag, value: String) {
        tag.m_128359_(key, value)
    }
}

/*
 * Stores a ResourceLocation under key in a CompoundTag as its string, parses it back on get, and
 * removes the key when given null.
 */
package group.taczexpands.dist

import net.minecraft.nbt.CompoundTag
import net.minecraft.resources.ResourceLocation

class ResourceLocationTag(key: String) : IntTagValue<Any>(key) {
    override val tagType: Int = 8

    override fun get(tag: CompoundTag?): ResourceLocation? {
        if (!has(tag)) return null
        return ResourceLocation(tag!!.m_128461_(key))
    }

    fun set(tag: CompoundTag, location: ResourceLocation?) {
        if (location != null) tag.m_128359_(key, location.toString())
        else tag.m_128473_(key)
    }

    /**
     * Any non-null value other than a ResourceLocation makes this cast throw.
     */
    override fun set(tag: CompoundTag, value: Any?) {
        set(tag, value as ResourceLocation?)
    }
}

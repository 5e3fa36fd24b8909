/*
 * Keeps a ResourceLocation in a CompoundTag as its string form under key. It reads the value back
 * by parsing that string, and get fails on a null tag.
 */
package group.taczexpands.dist

import net.minecraft.nbt.CompoundTag
import net.minecraft.resources.ResourceLocation

class DefaultedResourceLocationTag(key: String, defaultValue: () -> ResourceLocation) :
    BoolTagValue<Any>(key, defaultValue) {
    override val tagType: Int = 8


    fun set(tag: CompoundTag, location: ResourceLocation) {
        tag.m_128359_(key, location.toString())
    }

    override fun get(tag: CompoundTag?): ResourceLocation = ResourceLocation(tag!!.m_128461_(key))

    override fun set(tag: CompoundTag, value: Any) {
        set(tag, value as ResourceLocation)
    }
}

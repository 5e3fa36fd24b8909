/*
 * Reads and writes the compound entry under key in a tag, declaring tag type 10 to BoolTagValue.
 */
package group.taczexpands.dist

import net.minecraft.nbt.CompoundTag

class CompoundTagField(key: String, getter: () -> CompoundTag) : BoolTagValue<CompoundTag>(key, getter) {
    override val tagType: Int = 10
    /**
     * A null tag throws here despite the nullable parameter.
     */
    override fun get(tag: CompoundTag?) = tag!!.m_128469_(key)
    override fun set(tag: CompoundTag, value: CompoundTag?) {
        tag.m_128365_(key, value)
    }
}

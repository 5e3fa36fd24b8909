/*
 * Gets and sets a nested CompoundTag stored under one key of a parent tag.
 */
package group.taczexpands.dist

import net.minecraft.nbt.CompoundTag

class CompoundTagProperty(key: String) : IntTagValue<CompoundTag>(key){
    override val tagType = 10
    override fun get(tag: CompoundTag?): CompoundTag?  = if(has(tag).not()) null else tag!!.m_128469_(key)


    override fun set(tag: CompoundTag,value: CompoundTag?){
        // Passing null removes the key instead.
        if(value != null)tag.m_128365_(key,value)
        else tag.m_128473_(key)
    }

}

package group.taczexpands.dist

import net.minecraft.nbt.CompoundTag
import net.minecraft.world.item.ItemStack

sealed class TagValue(val key: String, val defaultValue: () -> Any?) {
    protected abstract fun get(tag: CompoundTag?): Any?
    abstract fun set(tag: CompoundTag?, value: Any?)
    fun has(stack: ItemStack): Boolean{
        return has(stack.m_41783_())
    }
    fun has(tag: CompoundTag?): Boolean{
        if(tag == null) return false
        return tag.m_128425_(key,getTagType())
    }
    abstract fun getTagType():Int
    fun getOrDefault(stack: ItemStack):Any?{
        return getOrDefault(stack.m_41783_())
    }
    fun getOrDefault(tag: CompoundTag?):Any?{
        if(!has(tag)) return defaultValue()
        return get(tag)
    }
    fun getOrSet(stack: ItemStack,function: () -> Any?):Any?{
        return getOrSet(stack.m_41784_(),function)
    }
    fun getOrSet(tag: CompoundTag?,function: () -> Any?):Any?{
        if(!has(tag)) set(tag,function())
        return get(tag)
    }
    fun set(stack: ItemStack, o: Any?) {
        set(stack.m_41784_(),o)
    }
    fun unset(stack: ItemStack){
        unset(stack.m_41783_())
    }
    fun unset(tag: CompoundTag?){
        tag?.m_128473_(key)
    }
}

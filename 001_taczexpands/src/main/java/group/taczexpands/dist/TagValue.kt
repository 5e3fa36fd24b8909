/*
 * Gives typed access to a single key in an item's CompoundTag. Subclasses supply read, write and
 * the expected tagType. has gates every lookup, and the getters either fall back to defaultValue
 * or store a computed value. Read paths take the stack's tag from m_41783_, while getOrSet and set
 * use m_41784_.
 */
package group.taczexpands.dist

import net.minecraft.nbt.CompoundTag
import net.minecraft.world.item.ItemStack

abstract class TagValue<T>(val key: String, val defaultValue: () -> T?) {
    @Suppress("UNCHECKED_CAST")
    constructor(key: String, defaultValue: () -> Any?, unused: Any?) : this(key, defaultValue as () -> T?)
    protected abstract fun read(tag: CompoundTag?): T?
    abstract fun write(tag: CompoundTag?, value: T?)
    fun has(stack: ItemStack): Boolean{
        return has(stack.m_41783_())
    }
    fun has(tag: CompoundTag?): Boolean{
        if(tag == null) return false
        // A key stored under a different type counts as absent, so getOrDefault then returns the
        // default.
        return tag.m_128425_(key,tagType)
    }
    abstract val tagType: Int
    fun getOrDefault(stack: ItemStack):T?{
        return getOrDefault(stack.m_41783_())
    }
    fun getOrDefault(tag: CompoundTag?):T?{
        // defaultValue is invoked anew on each miss and its result is never stored.
        if(!has(tag)) return defaultValue()
        return read(tag)
    }
    fun getOrSet(stack: ItemStack,function: () -> T?):T?{
        return getOrSet(stack.m_41784_(),function)
    }
    fun getOrSet(tag: CompoundTag?,function: () -> T?):T?{
        // function runs only when the key is missing, and the value is then read back from the
        // tag.
        if(!has(tag)) write(tag,function())
        return read(tag)
    }
    fun set(stack: ItemStack, value: T?) {
        write(stack.m_41784_(),value)
    }
    fun unset(stack: ItemStack){
        unset(stack.m_41783_())
    }
    fun unset(tag: CompoundTag?){
        // A null tag makes this a no-op.
        tag?.m_128473_(key)
    }
}

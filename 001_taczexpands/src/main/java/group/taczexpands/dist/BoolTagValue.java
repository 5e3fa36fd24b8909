/*
 * Stores a typed value under a key in a CompoundTag and fills in a lazily computed default on
 * first access. Subclasses supply get and set, and read and write simply route through them.
 */
package group.taczexpands.dist;

import kotlin.jvm.functions.Function0;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.ItemStack;

public abstract class BoolTagValue<T> extends TagValue<T> {

    public final Object getOrSetDefault(CompoundTag compoundTag) {

        // The default supplier is invoked only when the key is absent, so a stored value is never
        // overwritten. The result is always re-read from the tag.
        if(!has(compoundTag)) {

            set(compoundTag, getDefaultValue().invoke());
        }

        return get(compoundTag);
    }

    public final Object getOrSetDefault(ItemStack itemStack) {

        return getOrSetDefault( itemStack.m_41784_());
    }

    public BoolTagValue(String key, Function0 defaultValue) {
        super(key, defaultValue, null);
    }
    protected abstract T get(CompoundTag tag);
    public abstract void set(CompoundTag tag, T value);
    protected final T read(CompoundTag tag) {
        return get(tag);
    }
    public final void write(CompoundTag tag, T value) {
        set(tag, value);
    }
}

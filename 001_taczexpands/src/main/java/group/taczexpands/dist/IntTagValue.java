/*
 * Adapts TagValue so subclasses supply only get and set on a CompoundTag. The final read and write
 * forward to them, and the default value supplied to TagValue is always null.
 */
package group.taczexpands.dist;

import net.minecraft.nbt.CompoundTag;

public abstract class IntTagValue<T> extends TagValue<T> {
   private static final Object supplyNull() {
      return null;
   }

   public IntTagValue(String name) {
      super(name, IntTagValue::supplyNull, null);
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

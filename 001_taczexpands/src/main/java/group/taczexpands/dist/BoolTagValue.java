package group.taczexpands.dist;

import kotlin.jvm.functions.Function0;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.ItemStack;

public abstract non-sealed class BoolTagValue extends TagValue {

    public final Object getOrSetDefault(CompoundTag compoundTag) {

        if(!has(compoundTag)) {

            set(compoundTag, getDefaultValue().invoke());
        }

        return get(compoundTag);
    }

    public final Object getOrSetDefault(ItemStack itemStack) {

        return getOrSetDefault( itemStack.m_41784_());
    }

    public BoolTagValue(String string, Function0 function0) {
        super(string, function0, null);
    }
}

// Stand-in for Minecraft (the registered serializers of synced entity values).
package net.minecraft.network.syncher;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;

public final class EntityDataSerializers {
    private static final List<EntityDataSerializer<?>> SERIALIZERS = new ArrayList<>();
    public static final EntityDataSerializer<Float> f_135029_ = EntityDataSerializer.simple(FriendlyByteBuf::writeFloat, FriendlyByteBuf::readFloat);
    public static final EntityDataSerializer<String> f_135030_ = EntityDataSerializer.simple(FriendlyByteBuf::m_130070_, FriendlyByteBuf::m_130277_);
    public static final EntityDataSerializer<Boolean> f_135035_ = EntityDataSerializer.simple(FriendlyByteBuf::writeBoolean, FriendlyByteBuf::readBoolean);
    public static final EntityDataSerializer<CompoundTag> f_135042_ = new EntityDataSerializer<>() {
        public void write(FriendlyByteBuf buf, CompoundTag value) { buf.m_130079_(value); }
        public CompoundTag read(FriendlyByteBuf buf) { return buf.m_130260_(); }
        public CompoundTag copy(CompoundTag value) { return value.copy(); }
    };

    static {
        SERIALIZERS.addAll(List.of(f_135029_, f_135030_, f_135035_, f_135042_));
    }

    public static void m_135050_(EntityDataSerializer<?> s) { if (!SERIALIZERS.contains(s)) SERIALIZERS.add(s); }
}

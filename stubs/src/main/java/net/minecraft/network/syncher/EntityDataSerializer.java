// Stand-in for Minecraft (how a synced entity value is written, read and copied).
package net.minecraft.network.syncher;

import net.minecraft.network.FriendlyByteBuf;

public interface EntityDataSerializer<T> {
    void write(FriendlyByteBuf buf, T value);

    T read(FriendlyByteBuf buf);

    default T copy(T value) { return value; }

    static <T> EntityDataSerializer<T> simple(FriendlyByteBuf.Writer<T> writer, FriendlyByteBuf.Reader<T> reader) {
        return new EntityDataSerializer<>() {
            public void write(FriendlyByteBuf buf, T value) { writer.accept(buf, value); }
            public T read(FriendlyByteBuf buf) { return reader.apply(buf); }
        };
    }

    static <T> EntityDataSerializer<T> m_238095_(FriendlyByteBuf.Writer<T> writer, FriendlyByteBuf.Reader<T> reader) { return simple(writer, reader); }
}

// Stand-in for Minecraft (holder of a registry entry with its key and tags).
package net.minecraft.core;

import java.util.HashSet;
import java.util.Optional;
import java.util.Set;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;

public interface Holder<T> {
    T m_203334_();

    Optional<ResourceKey<T>> m_203543_();

    boolean m_203656_(TagKey<T> tag);

    default boolean is(TagKey<T> tag) { return m_203656_(tag); }
    default boolean m_203373_(ResourceLocation id) { return m_203543_().map(k -> k.location().equals(id)).orElse(false); }

    class Reference<T> implements Holder<T> {
        public final ResourceKey<T> key;
        public T value;
        public final Set<TagKey<T>> tags = new HashSet<>();

        public Reference(ResourceKey<T> key, T value) {
            this.key = key;
            this.value = value;
        }

        public T m_203334_() { return value; }
        public Optional<ResourceKey<T>> m_203543_() { return Optional.ofNullable(key); }
        public boolean m_203656_(TagKey<T> tag) { return tags.contains(tag); }
    }
}

// Stand-in for Forge (a registry by id, backed by the game's registry).
package net.minecraftforge.registries;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

import java.util.Collection;
import java.util.Optional;
import java.util.Set;

public class IForgeRegistry<V> {
    public final Registry<V> registry;

    public IForgeRegistry(Registry<V> registry) { this.registry = registry; }

    public ResourceKey<? extends Registry<V>> getRegistryKey() { return registry.key(); }
    public boolean containsKey(ResourceLocation key) { return registry.containsKey(key); }
    public V getValue(ResourceLocation key) { return registry.get(key); }
    public ResourceLocation getKey(V value) { return registry.getKey(value); }
    public Optional<ResourceKey<V>> getResourceKey(V value) {
        ResourceLocation id = getKey(value);
        return id == null ? Optional.empty() : Optional.of(ResourceKey.create(registry.key(), id));
    }
    public Set<ResourceLocation> getKeys() { return registry.keySet(); }
    public Collection<V> getValues() { java.util.List<V> l = new java.util.ArrayList<>(); registry.forEach(l::add); return l; }
    public void register(ResourceLocation key, V value) { registry.register(key, value); }
    public void register(String key, V value) { register(new ResourceLocation(key), value); }
}

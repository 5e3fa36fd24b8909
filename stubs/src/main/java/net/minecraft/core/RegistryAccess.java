// Stand-in for Minecraft (the registries of a level/server, by registry key).
package net.minecraft.core;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.damagesource.DamageType;

public class RegistryAccess {
    private final Map<ResourceKey<?>, Registry<?>> registries = new HashMap<>();

    public RegistryAccess() {
        // The damage types the loaded data packs (vanilla and TaCZ) bring that the mod names
        Registry<DamageType> damageTypes = m_175515_(Registries.DAMAGE_TYPE);
        damageTypes.register(new ResourceLocation("minecraft", "generic"), new DamageType("generic"));
        damageTypes.register(new ResourceLocation("minecraft", "on_fire"), new DamageType("onFire"));
        damageTypes.register(new ResourceLocation("tacz", "bullet"), new DamageType("bullet"));
    }

    @SuppressWarnings("unchecked")
    public <E> Registry<E> m_175515_(ResourceKey<? extends Registry<? extends E>> key) {
        return (Registry<E>) registries.computeIfAbsent(key, k -> new Registry<>((ResourceKey<Registry<E>>) k));
    }
}

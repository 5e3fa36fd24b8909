// Stand-in for Forge (the registries the mod looks things up in; the game's own entries are registered here, mods add
// theirs in RegisterEvent, the host and tests with register()).
package net.minecraftforge.registries;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;

public class ForgeRegistries {
    public static final IForgeRegistry<Block> BLOCKS = new IForgeRegistry<>(new Registry<>(Registries.BLOCK));
    public static final IForgeRegistry<Item> ITEMS = new IForgeRegistry<>(new Registry<>(Registries.ITEM));
    public static final IForgeRegistry<EntityType<?>> ENTITY_TYPES = new IForgeRegistry<>(new Registry<>(Registries.ENTITY_TYPE));
    public static final IForgeRegistry<MobEffect> MOB_EFFECTS = new IForgeRegistry<>(new Registry<>(Registries.MOB_EFFECT));
    public static final IForgeRegistry<net.minecraft.core.particles.ParticleType<?>> PARTICLE_TYPES = new IForgeRegistry<>(new Registry<>(Registries.PARTICLE_TYPE));
    public static final class Keys {
        public static final net.minecraft.resources.ResourceKey<Registry<EntityType<?>>> ENTITY_TYPES = Registries.ENTITY_TYPE;
    }

    static {
        BLOCKS.register("air", Blocks.AIR);
        BLOCKS.register("stone", Blocks.STONE);
        for (net.minecraft.core.particles.SimpleParticleType p : new net.minecraft.core.particles.SimpleParticleType[] {net.minecraft.core.particles.ParticleTypes.FLAME, net.minecraft.core.particles.ParticleTypes.SMOKE, net.minecraft.core.particles.ParticleTypes.CLOUD}) PARTICLE_TYPES.register(p.name, p);
        BLOCKS.register("water", Blocks.WATER);
        for (Block b : new Block[] {Blocks.GRASS, Blocks.GLASS, Blocks.OBSIDIAN, Blocks.OAK_LOG}) BLOCKS.register(b.m_204297_().key.location(), b);
        ITEMS.register("air", net.minecraft.world.item.Items.AIR);
        Item dirt = new Item();
        dirt.name = "dirt";
        ITEMS.register("dirt", dirt);
        // TaCZ's items, as it registers them
        ITEMS.register(new ResourceLocation("tacz", "modern_kinetic_gun"), com.tacz.guns.init.ModItems.MODERN_KINETIC_GUN.get());
        ITEMS.register(new ResourceLocation("tacz", "ammo"), com.tacz.guns.init.ModItems.AMMO.get());
        ITEMS.register(new ResourceLocation("tacz", "ammo_box"), com.tacz.guns.init.ModItems.AMMO_BOX.get());
        ITEMS.register(new ResourceLocation("tacz", "attachment"), com.tacz.guns.init.ModItems.ATTACHMENT.get());
        ENTITY_TYPES.register(new ResourceLocation(EntityType.PLAYER.id), EntityType.PLAYER);
        ENTITY_TYPES.register(new ResourceLocation(EntityType.ITEM.id), EntityType.ITEM);
        ENTITY_TYPES.register(new ResourceLocation(EntityType.ZOMBIE.id), EntityType.ZOMBIE);
        ENTITY_TYPES.register(new ResourceLocation(EntityType.BAT.id), EntityType.BAT);
    }
}

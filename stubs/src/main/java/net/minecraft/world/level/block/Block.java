// Stand-in for Minecraft (a block kind: id, solidity, liquid, tags through its holder).
package net.minecraft.world.level.block;

import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.state.BlockState;

public class Block implements ItemLike {
    public static final ResourceKey<Registry<Block>> REGISTRY = ResourceKey.createRegistryKey(new ResourceLocation("block"));
    public final boolean air, liquid;
    private final Holder.Reference<Block> holder;
    private final BlockState defaultState;
    public Item item;

    public Block(ResourceLocation id, boolean air, boolean liquid) {
        this.air = air; this.liquid = liquid;
        this.holder = new Holder.Reference<>(id == null ? null : ResourceKey.create(REGISTRY, id), this);
        this.defaultState = new BlockState(this);
    }
    public Block(ResourceLocation id) { this(id, false, false); }

    public BlockState m_49966_() { return defaultState; }
    public BlockState defaultBlockState() { return defaultState; }
    public Holder.Reference<Block> m_204297_() { return holder; }
    public Holder.Reference<Block> builtInRegistryHolder() { return holder; }
    public Item m_5456_() { return item; }
    @Override public String toString() { return "Block{" + (holder.key == null ? "?" : holder.key.location()) + "}"; }
}

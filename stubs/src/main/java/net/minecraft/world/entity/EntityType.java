// Stand-in for Minecraft (an entity type: factory, size, tags; the player, items and a few plain mobs).
package net.minecraft.world.entity;

import java.util.HashSet;
import java.util.Set;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;

public class EntityType<T extends Entity> {
    public interface EntityFactory<T extends Entity> { T m_20721_(EntityType<T> type, Level level); }

    public static final EntityType<net.minecraft.world.entity.player.Player> PLAYER = new EntityType<>("minecraft:player", null, EntityDimensions.m_20395_(0.6f, 1.8f));
    public static final EntityType<net.minecraft.world.entity.item.ItemEntity> ITEM = new EntityType<>("minecraft:item", null, EntityDimensions.m_20395_(0.25f, 0.25f));
    // Plain mobs with their health, for targets and decoys
    public static final EntityType<Mob> ZOMBIE = mob("minecraft:zombie", 20f, 0.6f, 1.95f), BAT = mob("minecraft:bat", 6f, 0.5f, 0.9f);

    public final String id;
    private final EntityFactory<T> factory;
    public final EntityDimensions dimensions;
    public final Set<TagKey<EntityType<?>>> tags = new HashSet<>();

    public EntityType(String id, EntityFactory<T> factory, EntityDimensions dimensions) {
        this.id = id; this.factory = factory; this.dimensions = dimensions;
    }

    private static EntityType<Mob> mob(String id, float health, float width, float height) {
        return new EntityType<>(id, (type, level) -> {
            Mob mob = new Mob(type, level);
            mob.m_21051_(Attributes.f_22276_).m_22100_(health);
            mob.m_21153_(health);
            return mob;
        }, EntityDimensions.m_20395_(width, height));
    }

    public T m_20615_(Level level) { return factory == null ? null : factory.m_20721_(this, level); }
    public T create(Level level) { return m_20615_(level); }
    public boolean m_204039_(TagKey<EntityType<?>> tag) { return tags.contains(tag); }
    public boolean is(TagKey<EntityType<?>> tag) { return m_204039_(tag); }
    public EntityDimensions m_20680_() { return dimensions; }
    @Override public String toString() { return id; }
}

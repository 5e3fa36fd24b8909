package group.taczexpands.dist;

import java.util.Map;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.Entity;

/** One named per-player value of the value store, keyed by the player's UUID. */
public abstract class ScoreEntry<T> {
    protected final ScoreSavedData savedData;
    protected final String name;
    protected final Map<String, T> values;

    protected ScoreEntry(ScoreSavedData savedData, String name, Map<String, T> values) {
        this.savedData = savedData;
        this.name = name;
        this.values = values;
    }

    public abstract void set(CompoundTag tag, String key, Object value);

    protected abstract int getTagType();

    protected abstract T get(CompoundTag tag, String key);

    protected abstract T getDefaultValue();

    public T getValue(Entity entity) {
        return values.getOrDefault(entity.m_20149_(), getDefaultValue());
    }

    public void setValue(Entity entity, T value) {
        values.put(entity.m_20149_(), value);
        savedData.m_77762_();
    }

    public void removeValue(Entity entity) {
        if (values.remove(entity.m_20149_()) != null) savedData.m_77762_();
    }

    public CompoundTag save() {
        CompoundTag tag = new CompoundTag();
        values.forEach((key, value) -> set(tag, key, value));
        return tag;
    }

    public void load(CompoundTag tag) {
        for (String key : tag.m_128431_()) {
            if (tag.m_128425_(key, getTagType())) values.put(key, get(tag, key));
        }
    }
}

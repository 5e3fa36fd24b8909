/*
 * Float-valued ScoreEntry: it stores and reads floats in the CompoundTag under the given id and
 * uses 0.0f as its default.
 */
package group.taczexpands.dist;

import java.util.Map;

import net.minecraft.nbt.CompoundTag;

public final class FloatTagData extends ScoreEntry<Float> {
    // NBT id of a float tag
    private final int tagType = 5;

    @Override
    protected int getTagType() {
        return this.tagType;
    }

    @Override
    protected Float getDefaultValue() {
        return Float.valueOf(0.0f);
    }

    @Override
    public void set(CompoundTag tag, String id, Object value) {
        // Accepts any Number and narrows it with floatValue, so an Integer 3 is stored as 3.0f. A
        // value that is not a Number throws ClassCastException.
        this.set(tag, id, ((Number)value).floatValue());
    }

    protected void set(CompoundTag tag, String id, float value) {
        tag.m_128350_(id, value);
    }

    @Override
    protected Float get(CompoundTag tag, String id) {
        return Float.valueOf(tag.m_128457_(id));
    }

    public FloatTagData(ScoreSavedData savedData, String id, Map<String, Float> defaultValueMap) {
        super(savedData, id, defaultValueMap);
    }
}

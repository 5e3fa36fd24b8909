/*
 * ScoreEntry specialised for string values kept in an NBT CompoundTag. Reads and writes go through
 * the tag under the given key. The reported tag type is 8, and the default value is a single
 * string prepared once in the static initializer.
 */
package group.taczexpands.dist;

import java.util.Map;

import net.minecraft.nbt.CompoundTag;

public final class StringTagData extends ScoreEntry<String> {
    private static String[] strings;
    private final int tagType;

    static {
        // Must run during class loading so the default string exists before any instance asks for
        // it.
        initStrings();
    }

    public StringTagData(ScoreSavedData savedData, String name, Map<String, String> defaults) {
        super(savedData, name, defaults);
        // NBT string tag id
        this.tagType = 8;
    }

    private static void initStrings() {
        strings = new String[]{StringDecryptor.decrypt("kjYYoWSW7FJBPV8U5FXdCA==",
                new long[]{-1156844005124136782L, 8458508452583107264L})};
    }

    @Override
    protected String getDefaultValue() {
        return strings[0];
    }

    protected void set(CompoundTag tag, String key, String value) {
        tag.m_128359_(key, value);
    }

    @Override
    public void set(CompoundTag tag, String key, Object value) {
        this.set(tag, key, (String)value);
    }

    @Override
    protected String get(CompoundTag tag, String key) {
        return tag.m_128461_(key);
    }

    @Override
    protected int getTagType() {
        return this.tagType;
    }
}

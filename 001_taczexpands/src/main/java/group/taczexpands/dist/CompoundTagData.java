package group.taczexpands.dist;

import java.util.Map;

import net.minecraft.nbt.CompoundTag;

public final class CompoundTagData extends ScoreEntry<CompoundTag> {
	
	private final int tagType;
	
	@Override
	public void set(CompoundTag tag, String key, Object value) {
		set(tag, key, (CompoundTag) value);
	}

	@Override
	protected int getTagType() {
		return this.tagType;
	}

	@Override
	protected CompoundTag get(CompoundTag tag, String key) {
		return tag.m_128469_(key);
	}

	@Override
	protected CompoundTag getDefaultValue() {
		return new CompoundTag();
	}

	protected void set(CompoundTag tag, String key, CompoundTag value) {
		tag.m_128365_(key, value);
	}

	public CompoundTagData(ScoreSavedData savedData, String key, Map<String, CompoundTag> values) {
		super(savedData, key, values);
		this.tagType = 10;
	}

}

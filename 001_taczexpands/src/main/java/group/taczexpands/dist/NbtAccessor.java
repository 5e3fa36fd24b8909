package group.taczexpands.dist;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function0;

import net.minecraft.nbt.ByteArrayTag;
import net.minecraft.nbt.ByteTag;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.DoubleTag;
import net.minecraft.nbt.EndTag;
import net.minecraft.nbt.FloatTag;
import net.minecraft.nbt.IntArrayTag;
import net.minecraft.nbt.IntTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.LongArrayTag;
import net.minecraft.nbt.LongTag;
import net.minecraft.nbt.ShortTag;
import net.minecraft.nbt.StringTag;
import net.minecraft.nbt.Tag;
import net.minecraft.world.item.ItemStack;

public final class NbtAccessor {
	public static final <T> T getStackDefault(ItemStack stack, BoolTagValue<T> holder) {
		return (T) holder.getOrSetDefault(stack);
	}

	public static final <T> void removeStackValue(ItemStack stack, TagValue<T> holder) {
		holder.unset(stack);
	}

	public static final <T> T getTagDefault(CompoundTag tag, BoolTagValue<T> holder) {
		return (T) holder.getOrSetDefault(tag);
	}

	public static final <T> boolean hasStackValue(ItemStack stack, TagValue<T> holder) {
		return holder.has(stack);
	}

	public static final <T> T getOrSetStackValue(ItemStack stack, TagValue<T> holder, Function0<? extends T> func) {
		return holder.getOrSet(stack, func);
	}
	
	public static final Object unwrapTag(Tag tag) {
		if (tag instanceof ByteTag) {
			return ((ByteTag) tag).m_7063_();
		} else if (tag instanceof ShortTag) {
			return ((ShortTag) tag).m_7053_();
		} else if (tag instanceof IntTag) {
			return ((IntTag) tag).m_7047_();
		} else if (tag instanceof LongTag) {
			return ((LongTag) tag).m_7046_();
		} else if (tag instanceof FloatTag) {
			return ((FloatTag) tag).m_7057_();
		} else if (tag instanceof DoubleTag) {
			return ((DoubleTag) tag).m_7061_();
		} else if (tag instanceof StringTag) {
			return ((StringTag) tag).m_7916_();
		} else if (tag instanceof CompoundTag compound) {
			Map<String, Object> map = new LinkedHashMap<>();
			for (String key : compound.m_128431_()) {
				Tag value = compound.m_128423_(key);
				map.put(key, value != null ? unwrapTag(value) : null);
			}
			return map;
		} else if (tag instanceof ListTag list) {
			List<Object> values = new ArrayList<>();
			for (Tag element : list) {
				values.add(unwrapTag(element));
			}
			return values;
		} else if (tag instanceof ByteArrayTag) {
			return ((ByteArrayTag) tag).m_128227_();
		} else if (tag instanceof IntArrayTag) {
			return ((IntArrayTag) tag).m_128648_();
		} else if (tag instanceof LongArrayTag) {
			return ((LongArrayTag) tag).m_128851_();
		} else if (tag instanceof EndTag) {
			return null;
		} else {
			return tag;
		}
	}

	public static final <T> T getStackValue(ItemStack stack, TagValue<T> holder) {
		return holder.getOrDefault(stack);
	}

	public static final <T> boolean hasTagValue(CompoundTag tag, TagValue<T> holder) {
		return holder.has(tag);
	}

	public static final <T> void setStackValue(ItemStack stack, TagValue<T> holder, T value) {
		holder.set(stack, value);
	}

	public static final <T> void removeTagValue(CompoundTag tag, TagValue<T> holder) {
		holder.unset(tag);
	}

	public static final <T> T getOrSetTagValue(CompoundTag tag, TagValue<T> holder, Function0<? extends T> func) {
		return holder.getOrSet(tag, func);
	}

	public static final <T> void setTagValue(CompoundTag tag, TagValue<T> holder, T value) {
		holder.write(tag, value);
	}

	public static final <T> T getTagValue(CompoundTag tag, TagValue<T> holder) {
		return holder.getOrDefault(tag);
	}

	public static <T> T read(CompoundTag tag, TagValue<T> key) {
		return key.getOrDefault(tag);
	}

	public static <T> T readOrCreate(CompoundTag tag, TagValue<T> key, Function0<? extends T> create) {
		return key.getOrSet(tag, create);
	}

	public static <T> void write(CompoundTag tag, TagValue<T> key, T value) {
		key.write(tag, value);
	}

	public static <T> boolean has(CompoundTag tag, TagValue<T> key) {
		return key.has(tag);
	}

	public static <T> void remove(CompoundTag tag, TagValue<T> key) {
		key.unset(tag);
	}
}

package group.taczexpands.dist

import net.minecraft.nbt.CompoundTag
import net.minecraft.world.level.saveddata.SavedData
import net.minecraftforge.server.ServerLifecycleHooks

/** The world's named per-player value entries, by value type, saved with the overworld's data. */
class ScoreSavedData : SavedData() {
    private val entries = HashMap<String, MutableMap<String, ScoreEntry<*>>>()

    private fun <T, R : ScoreEntry<T>> of(type: NbtValueType<T, R>) = entries.getOrPut(type.typeName) { HashMap() }

    /** Creates the entry, or answers null when it exists already. */
    fun <T, R : ScoreEntry<T>> createEntry(type: NbtValueType<T, R>, name: String): R? {
        if (of(type).containsKey(name)) return null
        return getOrCreateEntry(type, name)
    }

    fun <T, R : ScoreEntry<T>> removeEntry(type: NbtValueType<T, R>, name: String): Boolean {
        val removed = of(type).remove(name) != null
        if (removed) m_77762_()
        return removed
    }

    @Suppress("UNCHECKED_CAST")
    fun <T, R : ScoreEntry<T>> getEntry(type: NbtValueType<T, R>, name: String): R? = of(type)[name] as R?

    @Suppress("UNCHECKED_CAST")
    fun <T, R : ScoreEntry<T>> getOrCreateEntry(type: NbtValueType<T, R>, name: String): R =
        of(type).getOrPut(name) { m_77762_(); type.constructor(this, name, HashMap()) } as R

    override fun m_7176_(tag: CompoundTag): CompoundTag {
        entries.forEach { (typeName, byName) ->
            val typeTag = CompoundTag()
            byName.forEach { (name, entry) -> typeTag.m_128365_(name, entry.save()) }
            tag.m_128365_(typeName, typeTag)
        }
        return tag
    }

    companion object {
        private const val NAME = "taczexpands_scores"
        private val TYPES = listOf(NbtValueType.getFloatType(), NbtValueType.getStringType(), NbtValueType.getCompoundTagType())

        fun load(tag: CompoundTag): ScoreSavedData {
            val data = ScoreSavedData()
            for (type in TYPES) {
                val typeTag = tag.m_128469_(type.typeName)
                for (name in typeTag.m_128431_()) data.getOrCreateEntry(type, name).load(typeTag.m_128469_(name))
            }
            return data
        }

        fun getForCurrentServer(): ScoreSavedData =
            ServerLifecycleHooks.getCurrentServer().m_129783_().m_8895_().m_164861_(::load, ::ScoreSavedData, NAME)
    }
}

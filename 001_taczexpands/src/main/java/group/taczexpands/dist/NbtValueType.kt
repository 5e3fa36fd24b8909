package group.taczexpands.dist

import net.minecraft.nbt.CompoundTag

class NbtValueType<T, R : ScoreEntry<T>> private constructor(val typeName: String, val constructor: (savedData: ScoreSavedData, name: String, values: MutableMap<String, T>) -> R) {
    companion object {
        private val FLOAT = NbtValueType(StringDecryptor.decrypt("TMYBOcxBNAVzAswSMdvUPQ==", longArrayOf(-3475096936784048568L, -8542727296847767238L))) { savedData, name, values -> FloatTagData(savedData, name, values) }
        private val STRING = NbtValueType(StringDecryptor.decrypt("0GFvMIMVFW0wXZoNDFBNQw==", longArrayOf(560754252949891955L, 8089294111339465884L))) { savedData, name, values -> StringTagData(savedData, name, values) }
        private val COMPOUND_TAG = NbtValueType(StringDecryptor.decrypt("iPv8yxiYiHIU2IvFRnJB1Phg++T4DRd/fBFcoChcQig=", longArrayOf(6577935347138623405L, 2628079450954383684L))) { savedData, name, values: MutableMap<String, CompoundTag> -> CompoundTagData(savedData, name, values) }

        fun getFloatType() = FLOAT
        fun getStringType() = STRING
        fun getCompoundTagType() = COMPOUND_TAG

    }
}

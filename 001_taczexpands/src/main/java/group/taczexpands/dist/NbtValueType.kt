package group.taczexpands.dist

import net.minecraft.nbt.CompoundTag

class NbtValueType<T, R : TagData<T>> private constructor(val typeName: String, val constructor: (savedData: ScoreSavedData, path: String, tag: MutableMap<String, T>) -> R) {
    companion object {
        private val FLOAT = NbtValueType(StringDecryptor.decrypt("TMYBOcxBNAVzAswSMdvUPQ==", longArrayOf(-3475096936784048568L, -8542727296847767238L))) { savedData, path, tag -> FloatTagData(savedData, path, tag) }
        private val STRING = NbtValueType(StringDecryptor.decrypt("0GFvMIMVFW0wXZoNDFBNQw==", longArrayOf(560754252949891955L, 8089294111339465884L))) { savedData, path, tag -> StringTagData(savedData, path, tag) }
        private val COMPOUND_TAG = NbtValueType(StringDecryptor.decrypt("iPv8yxiYiHIU2IvFRnJB1Phg++T4DRd/fBFcoChcQig=", longArrayOf(6577935347138623405L, 2628079450954383684L))) { savedData, path, tag: MutableMap<String, CompoundTag> -> CompoundTagData(savedData, path, tag) }

        fun getFloatType() = FLOAT
        fun getStringType() = STRING
        fun getCompoundTagType() = COMPOUND_TAG

    }
}

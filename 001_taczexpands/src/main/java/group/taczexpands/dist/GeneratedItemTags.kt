/*
 * Marks item stacks as generated or not by storing a boolean under the IS_GENERATED key inside a
 * nested compound tag, which sits under the ROOT key of the stack's tag. Reads go through
 * getRootTag, which never creates tags. Writes go through getOrCreateRootTag, which adds the
 * nested compound when it is absent.
 */
package group.taczexpands.dist

import net.minecraft.nbt.CompoundTag
import net.minecraft.world.item.ItemStack

object GeneratedItemTags {

    private lateinit var strings: Array<String>
    val ROOT: String
    val IS_GENERATED: String

    /**
     * initStrings must run first, because ROOT and IS_GENERATED are both read out of the strings
     * array it fills.
     */
    init {
        initStrings()
        ROOT = strings[0]
        IS_GENERATED = strings[1]
    }

    private fun initStrings() {
        // 解密所有字符串
        strings = arrayOf(
            StringDecryptor.decrypt("mxlmAlKBEnX4HA6WPlqMhQ==", longArrayOf(3921439961416294545L, -7546826882029113333L)),
            StringDecryptor.decrypt("zHLfQcU3FuvuUEBENeGGAg==", longArrayOf(4557937754650043315L, -5862390400800655521L)),
        )
    }

    fun isGenerated(stack: ItemStack): Boolean {
        // A stack with no tag, or with no ROOT compound, returns the fixed constant result here
        // and reads no flag.
        val rootTag = getRootTag(stack) ?: return (1305990904 shl 2 and 0x2eefef23 shr 3 xor 0x4c321ff xor 0xac89b) != 0
        // A true result needs both the m_128441_ check and the m_128471_ read on IS_GENERATED to
        // pass.
        return rootTag.m_128441_(IS_GENERATED) && rootTag.m_128471_(IS_GENERATED)
    }
    fun setGenerated(stack: ItemStack, generated: Boolean) {
        getOrCreateRootTag(stack).m_128379_(IS_GENERATED, generated)
    }


    fun getOrCreateRootTag(stack: ItemStack): CompoundTag {
        val tag = stack.m_41784_()
        // When ROOT is missing, a fresh empty compound is stored and returned, so the caller
        // writes straight into the stored tag.
        if (!tag.m_128441_(ROOT)){
            val rootTag = CompoundTag()
            tag.m_128365_(ROOT, rootTag)
            return rootTag
        }
        return tag.m_128469_(ROOT)
    }

    fun getRootTag(stack: ItemStack): CompoundTag? {
        // m_41783_ can give null, so this path leaves a stack without a tag unchanged, unlike the
        // m_41784_ call in getOrCreateRootTag.
        val tag = stack.m_41783_() ?: return null
        if (!tag.m_128441_(ROOT)){
           return null
        }
        return tag.m_128469_(ROOT)
    }
}

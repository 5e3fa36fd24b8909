package group.taczexpands.dist

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import net.minecraft.core.registries.Registries
import net.minecraft.resources.ResourceLocation
import net.minecraft.tags.TagKey
import net.minecraft.world.level.block.Block
import net.minecraftforge.registries.ForgeRegistries

@Serializable
@SerialName("HitBlockType")
data class HitBlockType(val blocks: List<String>) : Condition {
    // Entries carrying the tag prefix are matched as block tags, the rest as block ids
    @Transient
    private val blockTagsList = blocks.filter { it.startsWith(strings[0]) }

    val blockList: List<Block> by lazy {
        blocks
            .filter { !it.startsWith(strings[3]) }
            .map {
                val resourceLocation = ResourceLocation(it)
                if (ForgeRegistries.BLOCKS.containsKey(resourceLocation)) {
                    ForgeRegistries.BLOCKS.getValue(resourceLocation)!!
                } else {
                    throw Exception("Unknown self stands on block type " + resourceLocation + ". ")
                }
            }
    }

    override fun matches(context: PlayerEventContext): Boolean {
        if (context is BlockImpactContext) {
            val blockState = context.player.m_9236_().m_8055_(context.hitBlockPos!!)
            val block = blockState.m_60734_()

            if (blockList.contains(block)) return true

            for (tag in blockTagsList) {
                val resourceLocation = ResourceLocation(tag.removePrefix(strings[1]))
                if (blockState.m_204336_(TagKey.m_203882_(Registries.f_256747_, resourceLocation))) {
                    return true
                }
            }
        }

        return false
    }

    fun getBlockTags(): List<String> {
        return blockTagsList
    }

    companion object {
        private val strings: Array<String> = initStrings()

        val EXAMPLE: HitBlockType = HitBlockType(listOf(strings[5], strings[6]))

        private fun initStrings(): Array<String> {
            return arrayOf(
                StringDecryptor.decrypt("eS5LWSd+S04Ta2ke8AHb7g==", longArrayOf(5756665837879972197L, -3841884664106918880L)),
                StringDecryptor.decrypt("V3nR2fT9IVOpPHah+iMLmg==", longArrayOf(7473965074488768216L, 3790233217822232872L)),
                StringDecryptor.decrypt("aRB/Gji9Qz7r0cZA4ZZltA==", longArrayOf(6902640080142283874L, -1057740796893844819L)),
                StringDecryptor.decrypt("iE2Di6zm1CePPTM10ZV8Rw==", longArrayOf(6263680190623483292L, -7457429885239348805L)),
                StringDecryptor.decrypt("gsZfxH/9Ugk8BPltnlPLBQ==", longArrayOf(8471785396089676589L, -8500092542715868970L)),
                StringDecryptor.decrypt("T2LKx9NX0P+JOp98b9thmQ==", longArrayOf(-2964479792096268054L, 3493272356541115374L)),
                StringDecryptor.decrypt("jI5BKcLY1i3chEWWUBpxIA==", longArrayOf(4196852520278591670L, -6751214591801330317L))
            )
        }
    }
}

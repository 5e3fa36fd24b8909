package group.taczexpands.dist

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

import net.minecraft.core.registries.Registries
import net.minecraft.resources.ResourceLocation
import net.minecraft.tags.TagKey
import net.minecraft.world.level.block.Block
import net.minecraftforge.registries.ForgeRegistries

@Serializable@SerialName("SelfStandsOn")
data class SelfStandsOnCondition(val blocks: List<String>): Condition{
    // Plain block ids resolved against the block registry; tag entries are skipped
    val blockList: List<Block> by lazy {
        blocks.filter{!it.startsWith(strings[3])}.map{
            val location = ResourceLocation(it)
            val registry = ForgeRegistries.BLOCKS
            if (!registry.containsKey(location)) {
                throw Exception("Unknown self stands on block type $location. ")
            }
            registry.getValue(location)!!
        }
    }
    @Transient
    val blockTagsList: List<String> = blocks.filter{it.startsWith(strings[0])}

    companion object {
        // Decoded once when the class is loaded
        private val strings = arrayOf(
            StringDecryptor.decrypt("sK8p59WpncWEPAtZ3P73AQ==", longArrayOf(4735128594506280718L, -5464415809454455797L)),
            StringDecryptor.decrypt("4ygNMLOyj4GnChapqeK3ig==", longArrayOf(5365188179166318882L, -3087631317581329433L)),
            StringDecryptor.decrypt("rOXB552N2W3ORbUj4bDU3w==", longArrayOf(6282497050553247431L, -3749650590381304548L)),
            StringDecryptor.decrypt("jcahwGTeemCaj8vDvDcNkw==", longArrayOf(223968825468459940L, 1565196505075730358L)),
            StringDecryptor.decrypt("ORPLxFSt9A45gi8KEIiG2A==", longArrayOf(611903862121203923L, 3430107373741882870L)),
            StringDecryptor.decrypt("JzaJ/XDpIao78KGKNNo1/g==", longArrayOf(5375668787838575522L, -608340134396305824L)),
            StringDecryptor.decrypt("CIsZR8BBfz88t3QFOGjMew==", longArrayOf(-979605178319790321L, 5484233793262915086L))
        )
        val EXAMPLE = SelfStandsOnCondition(listOf(strings[5], strings[6]))
    }
    override fun matches(context: PlayerEventContext): Boolean {
        val state = context.player.m_9236_().m_8055_(context.player.m_20183_().m_7495_())
        val block = state.m_60734_()
        if (blockList.contains(block)) {
            return true
        }
        for (tag in blockTagsList) {
            if (state.m_204336_(TagKey.m_203882_(Registries.f_256747_, ResourceLocation(tag.removePrefix(strings[1]))))) {
                return true
            }
        }
        return false
    }
}

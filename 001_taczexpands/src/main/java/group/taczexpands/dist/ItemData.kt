/*
 * Describes an item stack by registry id, count and NBT tags, and resolves the id to a Forge Item
 * lazily on first access.
 */
package group.taczexpands.dist

import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import net.minecraft.resources.ResourceLocation
import net.minecraft.world.item.Item
import net.minecraftforge.registries.ForgeRegistries

@Serializable
data class ItemData(
    val item: String,
    val count: Int,
    val nbt: List<ItemNbtTag> = emptyList()
) {

    /**
     * Excluded from serialization and resolved lazily, so an unregistered id only throws when
     * itemType is first read.
     */
    @Transient
    val itemType: Item by lazy { resolveItem() }

    private fun resolveItem(): Item {
        val key = ResourceLocation(item)

        if(!ForgeRegistries.ITEMS.containsKey(key)){
            throw Exception("Unknown has item type $key.")
        }

        return ForgeRegistries.ITEMS.getValue(key)!!
    }

}

/*
 * Defines a serializable "HasItem" condition that checks a player's inventory for required items.
 * At construction, entries are grouped by item type into one required stack each. matches walks
 * those stacks and counts inventory items of the same type that pass every NBT check of that
 * entry, failing on the first shortfall.
 */
package group.taczexpands.dist

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import net.minecraft.world.item.ItemStack

@Serializable
@SerialName("HasItem")
data class ItemRequirement(val items: List<ItemData>) : Condition {
    // One required stack per item type, its count being the sum of all entries for that type
    @Transient
    val itemList: Map<ItemStack, List<ItemData>> =
        items.groupBy { it.itemType }.map { (type, list) ->
            ItemStack(type, list.sumOf { it.count }) to list
        }.toMap().also {
            // Each item type may appear in only one entry: two entries for one type, with counts 2
            // and 3, would group into a list of size 2 and throw here.
            if (it.any { (_, list) -> list.size != 1 }) {
                throw IllegalArgumentException(
                    StringDecryptor.decrypt(
                        "EMetDlxT9QDG93+ISOP1w1j7+9EVx6i6OL4i1ZnMN3g=",
                        longArrayOf(-9161564673708192799L, -7616165754504983024L)
                    )
                )
            }
        }

    override fun matches(context: PlayerEventContext): Boolean {
        val inventory = context.player.m_150109_()
        for ((stack, itemDataList) in itemList) {
            val count = inventory.m_36022_({ candidate ->
                // 检查基本物品类型是否匹配
                candidate.m_150930_(stack.m_41720_()) &&
                    // 遍历所有 NBT 条件
                    itemDataList.all { data -> data.nbt.all { it.matches(context, candidate) } }
            }, 0, context.player.f_36095_.m_39730_()) // 查询符合条件的物品
            // Needing 3 while only 2 match returns false at once; true comes only after every
            // required stack is met.
            if (stack.m_41613_() > count) {
                return false
            }
        }
        return true
    }

    override fun toString(): String = "HasItem(items=$items)"

    companion object {
        val EXAMPLE =
            ItemRequirement(
                listOf(
                    ItemData(
                        StringDecryptor.decrypt(
                            "aFVLE3cUnxai25XKAr7lKw==",
                            longArrayOf(7518922530107390850L, -7919793821124633694L)
                        ),
                        1
                    )
                )
            )
    }

}

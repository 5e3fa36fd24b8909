/*
 * Checks a player's inventory against a serializable list of item entries and, only when every
 * entry passes, makes a second pass over the same entries. Entries are grouped into one ItemStack
 * each, built once at construction. All checks finish before the second pass starts, so a false
 * result is returned before any m_36022_ call with a nonzero count.
 */
package group.taczexpands.dist

import java.util.function.Predicate
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import net.minecraft.world.item.ItemStack

@Serializable
@SerialName(value = "ConsumeItem")
data class ConsumeItem(val items: List<ItemData>) : Condition {

    companion object {

        val EXAMPLE = ConsumeItem(listOf(ItemData(StringDecryptor.decrypt("J2wCSapbxKFP7jr4u+iOyw==",longArrayOf(6201503693672078467L, 7913989090007098142L)), 1)))

    }

    // One stack per item type, sized to the summed count of its entries
    @Transient
    val itemList = items.groupBy { it.itemType }.map { (k, v) -> ItemStack(k, v.sumOf { it.count }) to v }.toMap().also {
        // Rejects any item type listed more than once, so each sum covers a single entry and a
        // duplicate type fails construction.
        require(!it.any { it.value.size != 1 }) { StringDecryptor.decrypt("t4GqNsLfii7uOOqXv7pO1ZWy4tF3CJdj5ikgvsScsSE=", longArrayOf(264492782318315L, 6011150128762264492L)) }
    }

    override fun matches(context: PlayerEventContext): Boolean {
        val inv = context.player.m_150109_()
        // For one entry of count 3, if m_36022_ with 0 returns 2, then 3 > 2 and the method
        // returns false.
        itemList.forEach { (entry, dataList) ->
            val itemCount =
                inv.m_36022_(Predicate { stack ->
                    stack.m_150930_(entry.m_41720_()) && dataList.all { data -> data.nbt.all { n -> n.matches(context, stack) } }
                }, 0, context.player.f_36095_.m_39730_())
            if (entry.m_41613_() > itemCount) return false
        }
        // Runs only after every entry passed, with the same predicate but m_41613_() in place of
        // 0.
        itemList.forEach { (entry, dataList) ->
            inv.m_36022_(Predicate { stack ->
                stack.m_150930_(entry.m_41720_()) && dataList.all { data ->
                    data.nbt.all { n -> n.matches(context, stack) }
                }
            }, entry.m_41613_(), context.player.f_36095_.m_39730_())
        }
        // These calls follow the second pass and run only on the path that returns true.
        context.player.f_36096_.m_38946_()
        context.player.f_36095_.m_6199_(inv)
        return true
    }
}

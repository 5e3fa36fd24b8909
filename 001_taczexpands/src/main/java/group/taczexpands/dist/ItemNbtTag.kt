package group.taczexpands.dist

import com.mojang.brigadier.StringReader
import kotlinx.serialization.Serializable
import net.minecraft.commands.arguments.NbtPathArgument
import net.minecraft.world.item.ItemStack

/** An NBT requirement of [ItemData]: the tag at [path] of the item's NBT must read as [value]. */
@Serializable
data class ItemNbtTag(val path: String, val value: String) {
    fun matches(context: PlayerEventContext, stack: ItemStack): Boolean {
        val tag = stack.m_41783_() ?: return false
        val found = try {
            NbtPathArgument.m_99487_().parse(StringReader(path)).m_99638_(tag)
        } catch (e: Exception) {
            return false
        }
        return found.any { NbtAccessor.unwrapTag(it).toString() == value }
    }
}

package group.taczexpands.dist

import com.tacz.guns.api.item.IAttachment
import net.minecraft.world.item.ItemStack

object AttachmentUtil {
    // An empty slot or a stack that is no attachment item stands for no real item: nothing goes back to the player
    @JvmStatic
    fun isVirtual(stack: ItemStack): Boolean = stack.m_41619_() || IAttachment.getIAttachmentOrNull(stack) == null
}

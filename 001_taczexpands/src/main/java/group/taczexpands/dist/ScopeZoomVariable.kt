/*
 * Returns an Int zoom count for the scope attachment on the modern kinetic gun, read through
 * AttachmentItemDataAccessor.getZoomNumberFromTag. A value already present in context.sequence
 * overrides everything else. A return of -1 marks a non-living entity or a stack that is not the
 * gun.
 */
package group.taczexpands.dist

import com.tacz.guns.api.DefaultAssets
import com.tacz.guns.api.item.attachment.AttachmentType
import com.tacz.guns.api.item.nbt.AttachmentItemDataAccessor
import com.tacz.guns.init.ModItems
import net.minecraft.world.entity.Entity
import net.minecraft.world.entity.LivingEntity

/**
 * 当前瞄具的缩放档位数变量。
 *
 * 特殊行为：
 * - 上下文中已有值时直接返回该值
 * - 主手不是枪：返回 -1
 * - 成功时：返回瞄具配件标签中的缩放档位数
 */
class ScopeZoomVariable internal constructor() :
    PropertyVariables.Variable(
        StringDecryptor.decrypt(
            "FsnHmdics4Nr7DLKhV82tw==",
            longArrayOf(-3124283185924614907L, 6679643563962025163L)
        )
    ) {
    /**
     * This returns Int, unlike the Float variables, so -1 here is an Int sentinel.
     */
    override fun evaluate(context: PlayerEventContext, entity: Entity?): Int {
        // The sequence shortcut runs before any entity or item check, so a value that is set is
        // returned even for a null entity.
        context.sequence?.let { return it }
        val gunItem = ModItems.MODERN_KINETIC_GUN.get()
        val living = entity as? LivingEntity ?: return -1
        val stack = living.m_21205_()
        if (stack.m_41720_() != gunItem) return -1
        if (gunItem.getAttachmentId(stack, AttachmentType.SCOPE) == DefaultAssets.EMPTY_ATTACHMENT_ID) {
            gunItem.getBuiltInAttachmentId(stack, AttachmentType.SCOPE)
        }
        // The zoom count comes from the tag that getAttachmentTag returns for the SCOPE slot of
        // the held stack.
        return AttachmentItemDataAccessor.getZoomNumberFromTag(gunItem.getAttachmentTag(stack, AttachmentType.SCOPE))
    }
}

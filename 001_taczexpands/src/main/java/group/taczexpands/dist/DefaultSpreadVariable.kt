/*
 * Reads a float that does not depend on stance, via GunNbtHelper.getRecoilModifier with a null
 * InaccuracyType, for a living entity holding the modern kinetic gun, and returns -1 otherwise.
 */
package group.taczexpands.dist

import com.tacz.guns.init.ModItems
import net.minecraft.world.entity.Entity
import net.minecraft.world.entity.LivingEntity

/**
 * 默认散布变量。
 *
 * 特殊行为：
 * - 主手不是枪：返回 -1
 * - 成功时：返回不区分状态的散布值
 */
class DefaultSpreadVariable internal constructor() : PropertyVariables.Variable(
    StringDecryptor.decrypt(
        "FwFofcLUYsexgZdV87e2ji4Of7E5jJpmmwXmjQqTg/o=",
        longArrayOf(168731273353370524L, -6802217430601075976L)
    )
) {

    /**
     * The gun item is fetched before the entity check, so it is looked up on every call, even when
     * the entity is null.
     */
    override fun evaluate(context: PlayerEventContext, entity: Entity?): Float {
        val gunItem = ModItems.MODERN_KINETIC_GUN.get()
        val living = entity as? LivingEntity ?: return -1f
        val stack = living.m_21205_()
        if (stack.m_41720_() != gunItem) return -1f
        return GunNbtHelper.getRecoilModifier(living, stack, null)
    }
}

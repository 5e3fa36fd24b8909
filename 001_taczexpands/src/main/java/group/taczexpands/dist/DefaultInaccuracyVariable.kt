/*
 * Gives a value that does not depend on stance for a gun-holding living entity, by passing a null
 * InaccuracyType to GunNbtHelper.getSpreadModifier; -1 means no value.
 */
package group.taczexpands.dist

import com.tacz.guns.init.ModItems
import net.minecraft.world.entity.Entity
import net.minecraft.world.entity.LivingEntity

/**
 * 默认误差值变量。
 *
 * 特殊行为：
 * - 主手不是枪：返回 -1
 * - 成功时：返回不区分状态的武器误差值
 */
class DefaultInaccuracyVariable internal constructor() : PropertyVariables.Variable(
    StringDecryptor.decrypt(
        "JoFmURh0ACm6c7Fl+SgU0WQwF4123/ijjV1uBeAlEl8=",
        longArrayOf(3438999680816025899L, 5889730030294311105L)
    )
) {

    /**
     * Passing null instead of a concrete InaccuracyType is what makes this the default reading;
     * null or non-living entities and non-gun stacks return -1 before the helper is called.
     */
    override fun evaluate(context: PlayerEventContext, entity: Entity?): Float {
        val gunItem = ModItems.MODERN_KINETIC_GUN.get()
        val living = entity as? LivingEntity ?: return -1f
        val stack = living.m_21205_()
        if (stack.m_41720_() != gunItem) return -1f
        return GunNbtHelper.getSpreadModifier(living, stack, null)
    }
}

/*
 * Reads the sneaking float from GunNbtHelper.getRecoilModifier with InaccuracyType.SNEAK when a
 * living entity holds the modern kinetic gun, and returns -1 in every other case.
 */
package group.taczexpands.dist

import com.tacz.guns.init.ModItems
import com.tacz.guns.resource.pojo.data.gun.InaccuracyType
import net.minecraft.world.entity.Entity
import net.minecraft.world.entity.LivingEntity

/**
 * 潜行时散布变量。
 *
 * 特殊行为：
 * - 主手不是枪：返回 -1
 * - 成功时：返回潜行时散布值
 */
class SneakSpreadVariable internal constructor() : PropertyVariables.Variable(
    StringDecryptor.decrypt(
        "xwU7nVvtj+Rwh6NNO+UNOiKujzpnhRiLhbqQz1FGfKg=",
        longArrayOf(7768717730450299795L, 4049769701505948181L)
    )
) {

    /**
     * The cast comes before m_21205_, so that call is only made on a LivingEntity; a non-living
     * entity never reaches it.
     */
    override fun evaluate(context: PlayerEventContext, entity: Entity?): Float {
        val gunItem = ModItems.MODERN_KINETIC_GUN.get()
        val living = entity as? LivingEntity ?: return -1f
        val stack = living.m_21205_()
        if (stack.m_41720_() != gunItem) return -1f
        return GunNbtHelper.getRecoilModifier(living, stack, InaccuracyType.SNEAK)
    }
}

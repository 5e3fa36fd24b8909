/*
 * Gives the lying-down value, from GunNbtHelper.getSpreadModifier with InaccuracyType.LIE, for a
 * living entity whose stack matches the modern kinetic gun item, and -1 when there is no such
 * entity or gun.
 */
package group.taczexpands.dist

import com.tacz.guns.init.ModItems
import com.tacz.guns.resource.pojo.data.gun.InaccuracyType
import net.minecraft.world.entity.Entity
import net.minecraft.world.entity.LivingEntity

/**
 * 趴下时武器误差值变量。
 *
 * 特殊行为：
 * - 主手不是枪：返回 -1
 * - 成功时：返回趴下时武器误差值
 */
class LieInaccuracyVariable internal constructor() : PropertyVariables.Variable(
    StringDecryptor.decrypt(
        "loIIiFvtfakmWt+5BHOJZnBFXBQQtQt2OH/WTvCIcbE=",
        longArrayOf(-5888744663166884064L, -7201095129765359576L)
    )
) {

    /**
     * Each guard returns before the helper is reached, so GunNbtHelper is never handed a non-gun
     * stack or a non-living entity from here.
     */
    override fun evaluate(context: PlayerEventContext, entity: Entity?): Float {
        val gunItem = ModItems.MODERN_KINETIC_GUN.get()
        val living = entity as? LivingEntity ?: return -1f
        val stack = living.m_21205_()
        if (stack.m_41720_() != gunItem) return -1f
        return GunNbtHelper.getSpreadModifier(living, stack, InaccuracyType.LIE)
    }
}

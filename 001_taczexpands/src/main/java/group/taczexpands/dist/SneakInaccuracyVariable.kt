/*
 * Gives the sneaking value from GunNbtHelper.getSpreadModifier with InaccuracyType.SNEAK for a
 * living entity holding the modern kinetic gun, and -1 otherwise.
 */
package group.taczexpands.dist

import com.tacz.guns.init.ModItems
import com.tacz.guns.resource.pojo.data.gun.InaccuracyType
import net.minecraft.world.entity.Entity
import net.minecraft.world.entity.LivingEntity

/**
 * 潜行时武器误差值变量。
 *
 * 特殊行为：
 * - 主手不是枪：返回 -1
 * - 成功时：返回潜行时武器误差值
 */
class SneakInaccuracyVariable internal constructor() : PropertyVariables.Variable(
    StringDecryptor.decrypt(
        "Hc41Y0Ex8TuL5MBBvbtJ6N+gaIA0hjBeOJXb0z3Y9sE=",
        longArrayOf(6208679995617709449L, 3911869234655970533L)
    )
) {

    /**
     * The stance is chosen by the constant argument, and this method does not read the entity's
     * current pose to pick it.
     */
    override fun evaluate(context: PlayerEventContext, entity: Entity?): Float {
        val gunItem = ModItems.MODERN_KINETIC_GUN.get()
        val living = entity as? LivingEntity ?: return -1f
        val stack = living.m_21205_()
        if (stack.m_41720_() != gunItem) return -1f
        return GunNbtHelper.getSpreadModifier(living, stack, InaccuracyType.SNEAK)
    }
}

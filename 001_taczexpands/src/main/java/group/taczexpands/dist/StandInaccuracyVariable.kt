/*
 * Gives the standing value from GunNbtHelper.getSpreadModifier with InaccuracyType.STAND for a
 * living entity whose stack is the modern kinetic gun, and -1 otherwise.
 */
package group.taczexpands.dist

import com.tacz.guns.init.ModItems
import com.tacz.guns.resource.pojo.data.gun.InaccuracyType
import net.minecraft.world.entity.Entity
import net.minecraft.world.entity.LivingEntity

/**
 * 站立时武器误差值变量。
 *
 * 特殊行为：
 * - 主手不是枪：返回 -1
 * - 成功时：返回站立时武器误差值
 */
class StandInaccuracyVariable internal constructor() : PropertyVariables.Variable(
    StringDecryptor.decrypt(
        "BJVm4IQ7TxxmesmgNqKseHqEeEEdD75xwx0PdrmkYtA=",
        longArrayOf(-5993417188998548313L, 2915148250965481475L)
    )
) {

    /**
     * A -1 result can come from the two guards here or from the helper itself, because nothing in
     * this method clamps or checks the helper's value.
     */
    override fun evaluate(context: PlayerEventContext, entity: Entity?): Float {
        val gunItem = ModItems.MODERN_KINETIC_GUN.get()
        val living = entity as? LivingEntity ?: return -1f
        val stack = living.m_21205_()
        if (stack.m_41720_() != gunItem) return -1f
        return GunNbtHelper.getSpreadModifier(living, stack, InaccuracyType.STAND)
    }
}

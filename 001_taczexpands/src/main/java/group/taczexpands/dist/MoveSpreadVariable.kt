/*
 * Reads the moving-state float from GunNbtHelper.getRecoilModifier with InaccuracyType.MOVE when a
 * living entity holds the modern kinetic gun, and returns -1 otherwise.
 */
package group.taczexpands.dist

import com.tacz.guns.init.ModItems
import com.tacz.guns.resource.pojo.data.gun.InaccuracyType
import net.minecraft.world.entity.Entity
import net.minecraft.world.entity.LivingEntity

/**
 * 移动时散布变量。
 *
 * 特殊行为：
 * - 主手不是枪：返回 -1
 * - 成功时：返回移动时散布值
 */
class MoveSpreadVariable internal constructor() : PropertyVariables.Variable(
    StringDecryptor.decrypt(
        "pVTjcIjngKghrRGOoQJpYfcKy60TSCgW8b09EzYP5TU=",
        longArrayOf(-632542711113208997L, 4026595665430660071L)
    )
) {

    /**
     * The context is unused; the result depends only on the entity and on the stack its m_21205_
     * call returns.
     */
    override fun evaluate(context: PlayerEventContext, entity: Entity?): Float {
        val gunItem = ModItems.MODERN_KINETIC_GUN.get()
        val living = entity as? LivingEntity ?: return -1f
        val stack = living.m_21205_()
        if (stack.m_41720_() != gunItem) return -1f
        return GunNbtHelper.getRecoilModifier(living, stack, InaccuracyType.MOVE)
    }
}

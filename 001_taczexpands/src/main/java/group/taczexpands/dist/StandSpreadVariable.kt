/*
 * Reads the standing float from GunNbtHelper.getRecoilModifier with InaccuracyType.STAND for a
 * living entity holding the modern kinetic gun, and returns -1 otherwise.
 */
package group.taczexpands.dist

import com.tacz.guns.init.ModItems
import com.tacz.guns.resource.pojo.data.gun.InaccuracyType
import net.minecraft.world.entity.Entity
import net.minecraft.world.entity.LivingEntity

/**
 * 站立时散布变量。
 *
 * 特殊行为：
 * - 主手不是枪：返回 -1
 * - 成功时：返回站立时散布值
 */
class StandSpreadVariable internal constructor() : PropertyVariables.Variable(
    StringDecryptor.decrypt(
        "SyWGCtq2yHcdN4lEgEK9dJQGViRdX7g1sGKx2cK1cU4=",
        longArrayOf(-9131205184177797485L, -920852518276737075L)
    )
) {

    /**
     * Holding a different item, or passing no entity at all, gives -1 without calling
     * GunNbtHelper.
     */
    override fun evaluate(context: PlayerEventContext, entity: Entity?): Float {
        val gunItem = ModItems.MODERN_KINETIC_GUN.get()
        val living = entity as? LivingEntity ?: return -1f
        val stack = living.m_21205_()
        if (stack.m_41720_() != gunItem) return -1f
        return GunNbtHelper.getRecoilModifier(living, stack, InaccuracyType.STAND)
    }
}

/*
 * Returns GunNbtHelper.getRpmModifier for a living entity holding the modern kinetic gun, and -1
 * when the entity is not living or the stack is not that gun.
 */
package group.taczexpands.dist

import com.tacz.guns.init.ModItems
import net.minecraft.world.entity.Entity
import net.minecraft.world.entity.LivingEntity

/**
 * 武器散布变量。
 *
 * 特殊行为：
 * - 主手不是枪：返回 -1
 * - 成功时：返回武器散布值
 */
class WeaponSpreadVariable internal constructor() : PropertyVariables.Variable(
    StringDecryptor.decrypt(
        "RyDxp4DujSo8/dsC7q1Fgw==",
        longArrayOf(-5145557093909045269L, 1070736892880845329L)
    )
) {

    /**
     * No InaccuracyType is passed here; the helper gets only the entity and the stack, so no
     * stance argument shapes the result.
     */
    override fun evaluate(context: PlayerEventContext, entity: Entity?): Float {
        val gunItem = ModItems.MODERN_KINETIC_GUN.get()
        val living = entity as? LivingEntity ?: return -1f
        val stack = living.m_21205_()
        if (stack.m_41720_() != gunItem) return -1f
        return GunNbtHelper.getRpmModifier(living, stack)
    }
}

/*
 * Maps the nullable night-vision state that GunNbtHelper reads from a MODERN_KINETIC_GUN stack to
 * an Int. It gives 1 for true, 0 for false and -1 when no state is stored, the same three-way
 * encoding FlagIntProvider uses for thermal imaging.
 */
package group.taczexpands.dist

import com.tacz.guns.init.ModItems
import group.taczexpands.dist.PropertyVariables.Variable
import net.minecraft.world.entity.Entity
import net.minecraft.world.entity.LivingEntity

class ToggleIntProvider : Variable(strings[0]) {
    companion object {
        private lateinit var strings: Array<String>
        init {
            initStrings()
        }
        private fun initStrings() {
            strings = arrayOf(
                StringDecryptor.decrypt("tYPxDecPm6n1S4tieIMWsA==", longArrayOf(-59835301798237641L, -6895858803827735111L)),
                StringDecryptor.decrypt("WnyHKiGzT9nDGUc0hQIlUA==", longArrayOf(6574921285845854923L, 556242905138660026L))
            )
        }
    }
    override fun evaluate(context: PlayerEventContext, entity: Entity?): Int {
        val gunItem = ModItems.MODERN_KINETIC_GUN.get()
        // -1 also covers a null or non-living entity and a stack from m_21205_ of another item, so
        // -1 does not prove that the gun lacks a stored state.
        val living = entity as? LivingEntity ?: return -1
        val item = living.m_21205_()
        if (item.m_41720_() != gunItem) return -1
        val toggleState = GunNbtHelper.getNightVision(item)
        return if (toggleState != null) {
            if (toggleState) 1 else 0
        } else {
            -1
        }
    }
}

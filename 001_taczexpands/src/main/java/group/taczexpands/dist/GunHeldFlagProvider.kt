/*
 * Reports whether a MODERN_KINETIC_GUN stack enforces simple locking, as GunNbtHelper reads it
 * from the stack.
 */
package group.taczexpands.dist

import com.tacz.guns.init.ModItems
import group.taczexpands.dist.PropertyVariables.Variable
import net.minecraft.world.entity.Entity
import net.minecraft.world.entity.LivingEntity

class GunHeldFlagProvider : Variable(strings[0]) {
    companion object {
        private lateinit var strings: Array<String>
        init {
            initStrings()
        }
        private fun initStrings() {
            strings = arrayOf(
                StringDecryptor.decrypt("IDJlZr9U6VdoJsIzxBspR1ds1/2hcvGYezF/9qoLzSs=", longArrayOf(-5756649010297645939L, -7641386956027420643L)),
                StringDecryptor.decrypt("NVDj8xXEBs3JT8chLOhYDw==", longArrayOf(8899049132876264759L, 8566834135779775424L))
            )
        }
    }
    override fun evaluate(context: PlayerEventContext, entity: Entity?): Boolean {
        val gunItem = ModItems.MODERN_KINETIC_GUN.get()
        // A null or non-living entity, or a stack from m_21205_ of another item, reads false, the
        // same as a gun that does not enforce simple locking, so false alone does not show that a
        // gun is held.
        val livingEntity = entity as? LivingEntity ?: return false
        val stack = livingEntity.m_21205_()
        if (stack.m_41720_() != gunItem) return false
        return GunNbtHelper.isEnforcingSimpleLocking(stack)
    }
}

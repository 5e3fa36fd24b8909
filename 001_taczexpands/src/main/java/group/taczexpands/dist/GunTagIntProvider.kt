/*
 * Reads the flight profile type that GunNbtHelper stores on a MODERN_KINETIC_GUN stack and returns
 * it as an Int, with -1 meaning that no value is available.
 */
package group.taczexpands.dist

import com.tacz.guns.init.ModItems
import group.taczexpands.dist.PropertyVariables.Variable
import net.minecraft.world.entity.Entity
import net.minecraft.world.entity.LivingEntity

class GunTagIntProvider : Variable(strings[0]) {
    companion object {
        private lateinit var strings: Array<String>
        init {
            initStrings()
        }
        private fun initStrings() {
            strings = arrayOf(
                StringDecryptor.decrypt("ZyKBzwRfMfuBj0RPqF2qo1a6qcwnpKj34FR0oMa20J0=", longArrayOf(6766950459120441083L, 138514956482264994L)),
                StringDecryptor.decrypt("isjNBpuozwPfLFBiylV0Cg==", longArrayOf(5026345930824414436L, -5772644092364607514L))
            )
        }
    }
    override fun evaluate(context: PlayerEventContext, entity: Entity?): Int {
        val gunItem = ModItems.MODERN_KINETIC_GUN.get()
        val livingEntity = entity as? LivingEntity ?: return -1
        val stack = livingEntity.m_21205_()
        if (stack.m_41720_() != gunItem) return -1
        // A null type becomes -1 through the elvis operator, the same sentinel used for a
        // non-living entity or another item, so callers see one value for all three cases.
        return GunNbtHelper.getFlightProfileType(stack) ?: -1
    }
}

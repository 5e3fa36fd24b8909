/*
 * Returns the burst bpm from the gun data of a MODERN_KINETIC_GUN stack. It returns -1 when the
 * entity is not living, when the stack from m_21205_ holds another item, or when the index, gun
 * data or burst data is missing.
 */
package group.taczexpands.dist

import com.tacz.guns.api.TimelessAPI
import com.tacz.guns.init.ModItems
import group.taczexpands.dist.PropertyVariables.Variable
import kotlin.jvm.optionals.getOrNull
import net.minecraft.world.entity.Entity
import net.minecraft.world.entity.LivingEntity

class BurstBpmProvider : Variable(strings[0]) {
    companion object {
        private lateinit var strings: Array<String>
        init {
            initStrings()
        }
        private fun initStrings() {
            strings = arrayOf(
                StringDecryptor.decrypt("UBr+Vx9ScKwhNtB05zJTnQ==", longArrayOf(-7186499926188820057L, 7848880578070912283L)),
                StringDecryptor.decrypt("+G5vBp4vMEr5oSUlrXRXbA==", longArrayOf(-5375835168038261672L, 4306400666776405743L))
            )
        }
    }
    override fun evaluate(context: PlayerEventContext, entity: Entity?): Int {
        val gunItem = ModItems.MODERN_KINETIC_GUN.get()
        val livingEntity = entity as? LivingEntity ?: return -1
        val item = livingEntity.m_21205_()
        if (item.m_41720_() != gunItem) return -1
        val gunId = gunItem.getGunId(item)
        // A missing index does not return early here; the nulls pass through the safe calls and
        // are all caught by the final check.
        val commonGunIndex = TimelessAPI.getCommonGunIndex(gunId).getOrNull()
        val gunData = commonGunIndex?.gunData
        val burstData = gunData?.burstData
        // Any null in the chain gives the same -1, so a caller cannot tell which lookup failed.
        return if (commonGunIndex == null || gunData == null || burstData == null) -1 else burstData.bpm
    }
}

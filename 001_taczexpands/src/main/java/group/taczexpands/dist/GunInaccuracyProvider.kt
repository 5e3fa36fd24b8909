/*
 * Exposes the inaccuracy table of a MODERN_KINETIC_GUN as a map from each key's name to its value.
 * Every failure path gives an empty map: a non-living entity, another item, enforced simple
 * locking, an unknown gun id, or a missing table.
 */
package group.taczexpands.dist

import com.tacz.guns.api.TimelessAPI
import com.tacz.guns.init.ModItems
import group.taczexpands.dist.PropertyVariables.Variable
import kotlin.jvm.optionals.getOrNull
import net.minecraft.world.entity.Entity
import net.minecraft.world.entity.LivingEntity

class GunInaccuracyProvider : Variable(strings[0]) {
    companion object {
        private lateinit var strings: Array<String>
        init {
            initStrings()
        }
        private fun initStrings() {
            strings = arrayOf(
                StringDecryptor.decrypt("AHQvt3b2J/0tXcyc/EGWwVk7VCRIa5SrPAQbeXnEzg8=", longArrayOf(-7363961082818049668L, -2323705238066247433L)),
                StringDecryptor.decrypt("3WrrRIBATI2RWyfA7RVwqg==", longArrayOf(8568145795309945032L, -40995501285865943L))
            )
        }
    }
    override fun evaluate(context: PlayerEventContext, entity: Entity?): Map<String, Any?> {
        val gunItem = ModItems.MODERN_KINETIC_GUN.get()
        val livingEntity = entity as? LivingEntity ?: return emptyMap()
        val stack = livingEntity.m_21205_()
        if (stack.m_41720_() != gunItem) return emptyMap()
        // A stack that enforces simple locking reports no inaccuracy at all, even when the gun's
        // table exists.
        if (GunNbtHelper.isEnforcingSimpleLocking(stack)) return emptyMap()
        val gunId = gunItem.getGunId(stack)
        val commonGunIndex = TimelessAPI.getCommonGunIndex(gunId).getOrNull() ?: return emptyMap()
        val gunData = commonGunIndex.gunData
        val inaccuracyTable = gunData.inaccuracy ?: return emptyMap()

        // The suppression silences the compiler's inaccessible-type diagnostic on the key type. If
        // two keys share a name, toMap keeps the later entry.
        @Suppress("INACCESSIBLE_TYPE")
        return inaccuracyTable.map { it.key.name to it.value }.toMap()
    }
}

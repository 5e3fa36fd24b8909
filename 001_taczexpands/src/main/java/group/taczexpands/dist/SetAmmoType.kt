/*
 * Defines a serializable action that switches the held gun's ammo for each server player picked by
 * an entity selector. createEffect builds the selector from the optional selector data and the
 * player context, and execute reads it back from the effect and walks the selected entities. A
 * named ammoType takes priority over index, and index is used only when the main-hand item is the
 * modern kinetic gun.
 */
package group.taczexpands.dist

import com.tacz.guns.api.TimelessAPI
import com.tacz.guns.init.ModItems
import group.taczexpands.common.accessor.IAccessorGunData
import kotlin.jvm.optionals.getOrNull
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import net.minecraft.resources.ResourceLocation
import net.minecraft.server.level.ServerPlayer

@Serializable
@SerialName("SetAmmoType")
data class SetAmmoType(
    val index: Int? = null,
    val ammoType: String? = null,
    val selector: EntitySelectorData? = null,
    override val delay: Int? = null,
) : Action {
    companion object {
        val EXAMPLE = SetAmmoType(
            ammoType = StringDecryptor.decrypt(
                "EL6YrsDJpVn42vBP4y9vdQ==",
                longArrayOf(-8623935484923257269L, -1603344270313198122L)
            )
        )
    }

    override fun createEffect(handler: TriggerHandler, context: PlayerEventContext): Effect =
        ActionResult(SelectorHelper.createSelector(selector, context))

    override fun execute(handler: TriggerHandler, context: PlayerEventContext, effect: Effect) {
        for (entity in effect.content.select(context)) {
            if (entity is ServerPlayer) {
                if (ammoType != null) {
                    AmmoSwitchHandler.trySwitchAmmo(entity, ResourceLocation(ammoType))
                } else if (index != null) {
                    val stack = entity.m_21205_()
                    val gunItem = ModItems.MODERN_KINETIC_GUN.get()
                    if (gunItem == stack.m_41720_()) {
                        // Guns whose id has no common gun index are skipped instead of failing the
                        // whole action.
                        val gunIndex = TimelessAPI.getCommonGunIndex(gunItem.getGunId(stack)).getOrNull() ?: continue
                        val extraAmmos = IAccessorGunData.getExtraAmmoList(gunIndex.getGunData(), stack)
                        // index 1 selects the gun's default ammo, higher ones its extra ammo list
                        val targetIndex = index - 1
                        // Index 0 gives targetIndex -1 and switches to the gun's default ammoId,
                        // while negative indices match neither branch and do nothing.
                        if (targetIndex == -1) {
                            AmmoSwitchHandler.trySwitchAmmo(entity, gunIndex.getGunData().ammoId)
                        } else if (targetIndex >= 0) {
                            // An empty extra list is skipped, which also keeps the modulo below
                            // from dividing by zero.
                            if (extraAmmos.isEmpty()) continue
                            // Large indices wrap around: with 3 extra ammos, index 5 gives
                            // targetIndex 4, and 4 % 3 picks entry 1.
                            val ammoId = extraAmmos[targetIndex % extraAmmos.size].getAmmoId()
                            AmmoSwitchHandler.trySwitchAmmo(entity, ammoId)
                        }
                    }
                }
            }
        }
    }
}

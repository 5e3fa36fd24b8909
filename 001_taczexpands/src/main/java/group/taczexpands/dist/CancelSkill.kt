/*
 * Serializable action, tagged "CancelSkill", that cancels a named skill on selected players.
 * createEffect wraps a selector built from selector and context in an ActionResult, and execute
 * later selects entities from that effect and passes each ServerPlayer to CancelHandler.cancel
 * with skillName and duration.
 */
package group.taczexpands.dist

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import net.minecraft.server.level.ServerPlayer

@Serializable
@SerialName("CancelSkill")
data class CancelSkill(
    val skillName: String,
    val duration: Int = 0,
    val selector: EntitySelectorData? = null,
    override val delay: Int? = null

) : Action {

    override fun createEffect(handler: TriggerHandler, context: PlayerEventContext): Effect {
        val targets = SelectorHelper.createAlternateSelector(selector, context)
        return ActionResult(targets)
    }

    override fun execute(handler: TriggerHandler, context: PlayerEventContext, effect: Effect) {
        val entities = effect.content.select(context)

        entities.forEach {
            // Entities that are not ServerPlayer are skipped, so they are never cancelled.
            if (it is ServerPlayer) {
                CancelHandler.cancel(it, skillName, duration)
            }
        }
    }

    companion object {
        /**
         * Only skillName is given here, so duration stays 0 and selector and delay stay null.
         */
        @JvmStatic
        val EXAMPLE = CancelSkill(
            StringDecryptor.decrypt(
                "8oIxjPPq9jYzIfRnTGs/5w==",
                longArrayOf(-6090326334600267674L, -6458068810036495285L)
            )
        )
    }
}

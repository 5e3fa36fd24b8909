package group.taczexpands.dist

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import net.minecraft.server.level.ServerPlayer
import net.minecraft.world.entity.Entity

@Serializable
@SerialName("SudoAction")
data class SudoAction(
    val action: ActionPacket.Action,
    val signal: Int = 0,
    val selector: EntitySelectorData? = null,
    override val delay: Int? = null
) : Action {
    // Sends the action packet to every selected server player.
    override fun execute(handler: TriggerHandler, context: PlayerEventContext, effect: Effect) {
        for (entity in effect.content.select(context)) {
            if (entity is ServerPlayer) PacketSender.sendToPlayer(ActionPacket(action = action, intValue = signal), entity)
        }
    }

    override fun createEffect(handler: TriggerHandler, context: PlayerEventContext): Effect {
        return ActionResult(SelectorHelper.createAlternateSelector(selector, context))
    }

    companion object {
        val EXAMPLE = SudoAction(ActionPacket.Action.Inspect)
    }
}

package group.taczexpands.dist

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

import net.minecraft.server.level.ServerPlayer

@Serializable
@SerialName("InvalidateCache")
data class InvalidateCache(
    val name: String? = null,
    val selector: EntitySelectorData? = null,
    override val delay: Int? = null
) : Action {

    override fun execute(
        handler: TriggerHandler,
        context: PlayerEventContext,
        effect: Effect
    ) {
        val targets = effect.content.select(context)
        for (entity in targets) {
            val player = entity as? ServerPlayer ?: continue
            val packet = if (name != null) {
                InvalidateMessage(InvalidateMessage.Type.INVALIDATE_VARIABLE, name, StringDecryptor.decrypt("TqBVEANfuvr6K7zQa7MYlA==", longArrayOf(7109341366716937646L, 5246714185240083667L)))
            } else {
                InvalidateMessage(InvalidateMessage.Type.INVALIDATE_ALL_VARIABLE, StringDecryptor.decrypt("YnZGRDFbKDOCE5HfnnWMPw==", longArrayOf(-7338555570019526179L, 3976874296988225732L)), StringDecryptor.decrypt("53UojOQOo7sBoDWicixDyg==", longArrayOf(3976734138655054833L, -5660471122368489612L)))
            }
            PacketSender.sendToPlayer(packet, player)
        }
    }

    override fun createEffect(
        handler: TriggerHandler,
        context: PlayerEventContext
    ): ActionResult {
        return ActionResult(SelectorHelper.createSelector(selector, context))
    }

    companion object {
        @JvmStatic
        val EXAMPLE = InvalidateCache()
    }
}

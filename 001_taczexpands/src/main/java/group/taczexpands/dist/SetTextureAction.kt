/*
 * Writes a texture id onto the gun stacks of selected targets, as a serializable action tagged
 * "SetTexture". createEffect turns the optional selector into an ActionResult, and execute reads
 * that result's content to pick targets, so execute needs the effect that createEffect made.
 */
package group.taczexpands.dist

import com.tacz.guns.api.item.IGun
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import net.minecraft.server.level.ServerPlayer

@Serializable
@SerialName("SetTexture")
data class SetTextureAction(
    val id: String? = null,
    val selector: EntitySelector? = null,
    override val delay: Int? = null
) : Action {
    override fun toString() =
        "SetTexture(id=$id, selector=$selector, delay=$delay)"

    override fun createEffect(handler: TriggerHandler, context: PlayerEventContext): Effect {
        return ActionResult(SelectorHelper.createSelector(selector?.selectorData, context))
    }

    override fun execute(handler: TriggerHandler, context: PlayerEventContext, effect: Effect) {
        val targets = effect.content.select(context)
        for (target in targets) {
            // Targets that are not ServerPlayer instances are skipped.
            if(target !is ServerPlayer) continue
            val stack = target.m_21205_()
            // Only items that are guns get the texture id
            IGun.getIGunOrNull(stack) ?: continue
            // id may be null and is passed through unchanged.
            GunNbtHelper.setTexture(stack, id)
        }
    }
    companion object{
        /**
         * The sample has no selector and no delay.
         */
        val EXAMPLE: SetTextureAction = SetTextureAction(StringDecryptor.decrypt("muYMMaGFjFWkKY8UHIuN7eD8YGAhTy37otT63bUxYmA=",longArrayOf(-708572141932458393,3174884863629311163)),null,null)
    }
}

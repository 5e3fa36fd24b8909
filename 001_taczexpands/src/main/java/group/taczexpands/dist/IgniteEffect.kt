/*
 * Serializable "Ignite" action: createEffect wraps the selector, resolved against the player event
 * context, in an ActionResult; execute then walks the entities that effect's content selects,
 * passing time to m_7311_ and storing extraDamage via IAccessorEntity.
 */
package group.taczexpands.dist

import group.taczexpands.server.accessor.IAccessorEntity

import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName

@Serializable
@SerialName(value="Ignite")
data class IgniteEffect(
    val time: Int,
    val extraDamage: Float = 0f,
    val selector: EntitySelectorData? = null,
    override val delay: Int? = null
): Action {
    override fun execute(handler: TriggerHandler, context: PlayerEventContext, effect: Effect) {
        val targets = effect.content
        for (entity in targets.select(context)) {
            entity.m_7311_(time)
            (entity as IAccessorEntity).`taczexpands$setIgniteExtraDamage`(extraDamage);
        }
    }

    override fun createEffect(handler: TriggerHandler, context: PlayerEventContext): Effect {
        return ActionResult(SelectorHelper.createSelector(selector, context))
    }

    override fun toString(): String =
        "Ignite(time=$time, extraDamage=$extraDamage, selector=$selector, delay=$delay)"

    companion object {
        /**
         * Uses the defaults: extraDamage 0, no selector and no delay.
         */
        val EXAMPLE = IgniteEffect(5)
    }
}

package group.taczexpands.dist

import group.taczexpands.server.accessor.IAccessorEntity

import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName

@Serializable
@SerialName(value="Ignite")
data class IgniteEffect(
    val time: Int,
    val extraDamage: Float = 0f,
    val selector: EntitySelector2? = null,
    override val delay: Int? = null
): Action {
    override fun apply(handler: TriggerHandler, context: PlayerEventContext, effect: Effect) {
        val targets = effect.targets()
        for (entity in targets.select(context)) {
            entity.m_7311_(time)
            (entity as IAccessorEntity).`taczexpands$setIgniteExtraDamage`(extraDamage);
        }
    }

    override fun toEffect(handler: TriggerHandler, context: PlayerEventContext): Effect {
        return ActionResult(SelectorHelper.resolve(selector, context))
    }

    override fun toString(): String =
        "Ignite(time=$time, extraDamage=$extraDamage, selector=$selector, delay=$delay)"

    companion object {
        val EXAMPLE = IgniteEffect(5)
    }
}

/*
 * Damages each entity picked by a selector, building a damage source from a registry damage type
 * plus optional direct and indirect source entities. createEffect builds a three-entry ResultList,
 * and execute reads those entries back by position, so the two must stay in the same order. The
 * damage amount is an expression evaluated separately for each target. An optional named cooldown
 * group, stored on each entity, skips targets that were hit too recently.
 */
package group.taczexpands.dist

import com.tacz.guns.init.ModDamageTypes
import group.taczexpands.server.accessor.IAccessorEntity
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import net.minecraft.core.registries.Registries
import net.minecraft.resources.ResourceKey
import net.minecraft.resources.ResourceLocation
import net.minecraft.world.damagesource.DamageSource
import net.minecraft.world.entity.Entity
import kotlin.jvm.optionals.getOrNull
import kotlin.math.max

/**
 * The serial name marks this action as "Hurt" when decoding; amount holds an expression string
 * rather than a number.
 */
@Serializable
@SerialName("Hurt")
data class HurtEffect(
    val type: String,
    val modifier: AmountMode = AmountMode.VALUE,
    val amount: String = StringDecryptor.decrypt("Fhvvc+ZL4J8WlezahMDAVw==", longArrayOf(-1049230240173234245L, 8247635985197830459L)),
    val cooldownGroup: String? = null,
    val cooldown: Int = 0,
    val indirectFrom: EntitySelector? = null,
    val directFrom: EntitySelector? = null,
    val selector: EntitySelector? = null,
    override val delay: Int? = null,
) : Action {

    // children follow the order of createEffect: 0 = selector, 1 = directFrom, 2 = indirectFrom
    override fun execute(handler: TriggerHandler, context: PlayerEventContext, effect: Effect) {
        val targets = effect.children[0].content.select(context) as Iterable<Entity>
        for (entity in targets) {
            if (cooldownGroup != null) {
                val groups = (entity as IAccessorEntity).`taczexpands$getHurtCooldownGroups`()
                val lastHurtTick = groups[cooldownGroup] ?: 0
                val nowTicks = entity.f_19797_
                // Example: cooldown 20, last hit at 100, nowTicks 115 gives 15 < 20, so the entity
                // is skipped; at 120 it is hurt.
                if (nowTicks - lastHurtTick < cooldown)
                    continue
                // The tick is only recorded for hits that go ahead, so skipped attempts never
                // extend the cooldown.
                groups[cooldownGroup] = nowTicks
            }
            val damageTypes = entity.m_9236_().m_9598_().m_175515_(Registries.f_268580_)
            // An unknown damage type id falls back to the bullet damage type.
            val damageType = damageTypes.m_203636_(ResourceKey.m_135785_(Registries.f_268580_, ResourceLocation(type))).getOrNull()
                ?: damageTypes.m_203636_(ModDamageTypes.BULLET).get()
            val source = DamageSource(
                damageType,
                effect.children[1].content.findFirst(context),
                effect.children[2].content.findFirst(context)
            )
            val amount = ExpressionEvaluator.buildExpressionWithDefaults(this.amount, context, entity).evaluate().numberValue.toFloat()
            // In non-VALUE mode the amount is a fraction of current health: 0.5 with 18 health
            // deals 9, and negative results clamp to 0. VALUE mode passes the amount through
            // unclamped.
            entity.m_6469_(source, (if (modifier == AmountMode.VALUE) amount else max(
                0f, amount * entity.getCurrentHealth()
            )))
        }
    }

    /**
     * A null selector still adds an entry, so the indices used in execute never shift.
     */
    override fun createEffect(handler: TriggerHandler, context: PlayerEventContext): Effect = ResultList(
        listOf(
            ActionResult(SelectorHelper.createAlternateSelector(selector?.selectorData, context)),
            ActionResult(SelectorHelper.createAlternateSelector(directFrom?.selectorData, context)),
            ActionResult(SelectorHelper.createAlternateSelector(indirectFrom?.selectorData, context))
        )
    )

    companion object {
        // Only type is given; the mode, amount and cooldown use their defaults, and all selectors
        // are null.
        val EXAMPLE = HurtEffect(
            type = StringDecryptor.decrypt("Ekzmbc8NDLch/QcQZ7HWTaSotyuKR4s+6OA+vK8JSvg=", longArrayOf(3874031803603594497L, 2920794183269108017L))
        )
    }
}

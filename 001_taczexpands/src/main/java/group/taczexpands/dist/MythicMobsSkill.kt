/*
 * Defines a serializable action that casts a named MythicMobs skill on each selected target.
 * createEffect builds a selector from the optional caster data and wraps it in an ActionResult.
 * execute reads that selector back from effect.content, selects targets for the context, formats
 * the parameters for each target, and passes them to Reporter.castSkill.
 */
package group.taczexpands.dist

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("MythicMobsSkill")
public data class MythicMobsSkill(
    val name: String,
    val caster: EntitySelectorData? = null,
    val parameters: Map<String, String>? = null,
    val args: List<String>? = null,
    override val delay: Int? = null
) :
    Action {
    override fun createEffect(
        handler: TriggerHandler,
        context: PlayerEventContext
    ): Effect {
        return ActionResult(SelectorHelper.createSelector(caster, context))
    }

    override fun execute(handler: TriggerHandler, context: PlayerEventContext, effect: Effect) {
        val selector = effect.content

        // Targets are still selected when Bukkit is not loaded or MythicMobs is disabled, but
        // nothing is cast.
        selector.select(context).forEach { selectedTarget ->
            if (ConfigFlags.INSTANCE.isBukkitLoaded() && Settings.isMythicMobsEnabled()) {
                // Entries whose key or value cannot be formatted are skipped
                val params = parameters
                    ?.mapNotNull { (key, value) ->
                        val formattedKey =
                            ExpressionEvaluator.formatString(key, args, context, selectedTarget)
                                ?: return@mapNotNull null
                        val formattedValue =
                            ExpressionEvaluator.formatString(value, args, context, selectedTarget)
                                ?: return@mapNotNull null
                        formattedKey to formattedValue
                    }?.toMap(LinkedHashMap())
                Reporter.castSkill(name, selectedTarget, context.player, params)
            }
        }
    }

    companion object {
        /**
         * Only the skill name is set; caster, parameters, args and delay are null.
         */
        public val EXAMPLE: MythicMobsSkill = MythicMobsSkill(
            StringDecryptor.decrypt("+3BgjiFhelNsX+2iO22sbQ==", longArrayOf(
                            -8600809639123879662L,
                            4345622243225764323L,
                        )),
                    null,
            null,
            null,
            null
        )
    }
}

package group.taczexpands.dist

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("MythicMobsSkill")
public data class MythicMobsSkill(
    val name: String,
    val caster: EntitySelector2? = null,
    val parameters: Map<String, String>? = null,
    val args: List<String>? = null,
    override val delay: Int? = null
) :
    Action {
    override fun toEffect(
        context: TriggerHandler,
        target: PlayerEventContext
    ): Effect {
        return ActionResult(SelectorHelper.SelectorTargets(caster, target))
    }

    override fun execute(context: TriggerHandler, target: PlayerEventContext, effect: Effect) {
        val selector = effect.selector()

        selector.select(target).forEach { selectedTarget ->
            if (ConfigFlags.isEnabled() && Settings.isMythicMobsEnabled()) {
                // Entries whose key or value cannot be formatted are skipped
                val params = parameters
                    ?.mapNotNull { (key, value) ->
                        val formattedKey =
                            ExpressionEvaluator.formatString(key, args, target, selectedTarget)
                                ?: return@mapNotNull null
                        val formattedValue =
                            ExpressionEvaluator.formatString(value, args, target, selectedTarget)
                                ?: return@mapNotNull null
                        formattedKey to formattedValue
                    }?.toMap(LinkedHashMap())
                Reporter.castSkill(name, selectedTarget, target.player, params)
            }
        }
    }

    companion object {
        public val example: MythicMobsSkill = MythicMobsSkill(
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

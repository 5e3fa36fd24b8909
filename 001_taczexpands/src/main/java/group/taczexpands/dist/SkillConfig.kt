package group.taczexpands.dist

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** How a skill may trigger: cooldown (per player, or shared by a cooldown group), chance in percent, repeats, ... */
@Serializable
data class SkillFlags(
    val cooldown: Int = 0,
    @SerialName("cooldownGroup") val cooldownKey: String? = null,
    val chance: Int = 100,
    val repeatCount: Int = 0,
    val repeatDelay: Int = 0,
    val tickInterval: Int = 0,
    val useBulletGun: Boolean = false,
    /** `ALL_TRUE`, `ALL_FALSE`, or an expression over the condition results `C1..Cn`. */
    val conditionMode: String = "ALL_TRUE",
    /** Names (guns, attachments, lore) are matched as regular expressions. */
    @SerialName("regex") val ignoreCase: Boolean = false,
)

/** One skill file of `skills/`; [TriggerHandler] runs it. */
@Serializable
data class SkillConfig(
    val name: String,
    val trigger: String,
    val guns: List<String>? = null,
    val attachments: List<String>? = null,
    val lore: String? = null,
    val flags: SkillFlags = SkillFlags(),
    val conditions: List<Condition> = emptyList(),
    val actions: List<Action> = emptyList(),
    val reverseActions: List<Action>? = null,
) {
    val hasReverseActions: Boolean get() = !reverseActions.isNullOrEmpty()
    val reverseActionsCopy: List<Action>? get() = reverseActions?.toList()
    val conditionsCopy: List<Condition> get() = conditions.toList()
    val gunsCopy: List<String>? get() = guns?.toList()

    companion object {
        @JvmStatic
        fun getExampleInstance(): SkillConfig = SkillConfig(
            name = "example",
            trigger = EntryTrigger.ON_ACTION_1.name,
            guns = listOf("tacz:ak47"),
            conditions = listOf(AmmoCount.EXAMPLE),
            actions = listOf(RunCommand.EXAMPLE),
        )
    }
}

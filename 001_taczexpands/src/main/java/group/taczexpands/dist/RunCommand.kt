/*
 * Runs one or more server commands for each entity picked by a selector, then fires follow-up
 * chain actions depending on each command's result. createEffect wraps a selector built from the
 * event context, and execute later resolves it to entities. runOnEntity formats each command per
 * entity, dispatches it under a source built from that entity, and picks the succeeded or failed
 * branch.
 */
package group.taczexpands.dist

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import net.minecraft.world.entity.Entity

/**
 * The single command runs before every entry in commands; both may be set, and with neither set
 * nothing is dispatched.
 */
@Serializable
@SerialName("RunCommand")
data class RunCommand(
    val command: String? = null,
    val commands: List<String> = emptyList(),
    val succeeded: ChainAction? = null,
    val failed: ChainAction? = null,
    val permission: Int? = 4,
    val selector: EntitySelectorData? = null,
    val args: List<String>? = null,
    override val delay: Int? = null
) : Action {

    companion object {
        private val strings = arrayOf(
            StringDecryptor.decrypt(
                "M9rRAHy2b2BXsd/awNM7Wvp3gTsirLwNSRpt2bNoyMUFGnCDjihHPUPuLD0bj1L2",
                longArrayOf(-1119509058108344884L, 2867059961000079679L)
            ),
            StringDecryptor.decrypt(
                "u739/YE7/9NxF78NXRM0E+RuMjnSV3Mj+ggVbltsESSSJoZLiQxsDSD0W24Mk/mt",
                longArrayOf(-1417693740909330438L, -1309041236263244897L)
            ),
            StringDecryptor.decrypt(
                "eDOU+GnDo1XesuLJccSSHw==",
                longArrayOf(-5724551897239638093L, 4616111569900028802L)
            )
        )
        val EXAMPLE = RunCommand(command = strings[2])
    }

    /**
     * A negative delay fails construction with IllegalArgumentException; a null delay skips the
     * check.
     */
    init {
        delay?.let {
            require(it >= 0) { strings[0] }
        }
    }

    override fun createEffect(handler: TriggerHandler, context: PlayerEventContext): Effect {
        // Targets are resolved from the selector when the task executes
        return ActionResult(
            SelectorHelper.createSelector(
                selector,
                context
            )
        )
    }

    /**
     * The loops run one command at a time: with two commands and three targets, each command runs
     * on all three entities before the next command starts, giving six dispatches.
     */
    override fun execute(handler: TriggerHandler, context: PlayerEventContext, effect: Effect) {
        // Resolve targets
        val resolvedTargets = effect.content.select(context)

        // Run the single command on each resolved entity
        command?.let { cmd ->
            resolvedTargets.forEach { entity ->
                runOnEntity(handler, context, cmd, entity)
            }
        }

        // Run multiple commands
        commands.forEach { cmd ->
            resolvedTargets.forEach { entity ->
                runOnEntity(handler, context, cmd, entity)
            }
        }
    }

    fun runOnEntity(handler: TriggerHandler, context: PlayerEventContext, cmd: String, entity: Entity) {
        // Format command with the args and the target entity's context
        val formatted = ExpressionEvaluator.formatString(cmd, args, context, entity)

        val server = context.player.f_8924_
        val dispatcher = server.m_129892_().m_82094_()
        // When permission is null the source keeps the level from the preceding calls; otherwise
        // that level is overridden, and it defaults to 4.
        val source = server.m_129893_().m_81329_(entity).m_81324_().let {
            if (permission != null) it.m_81325_(permission) else it
        }
        // Parsing uses this per-entity source, so the same text can resolve differently for each
        // target.
        val parseResults = dispatcher.parse(formatted, source)
        val executed = server.m_129892_().m_242674_(
            parseResults,
            formatted
        )


        // Execute chain actions
        if (succeeded != null && executed > 0) {
            // Chain actions run once per command per entity, so two targets that both succeed fire
            // succeeded twice.
            succeeded.execute(handler, context)
        }
        // A result of zero or less counts as failure.
        if (failed != null && executed <= 0) {
            failed.execute(handler, context)
        }
    }
}

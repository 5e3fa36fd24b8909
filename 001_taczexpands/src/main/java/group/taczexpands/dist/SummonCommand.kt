package group.taczexpands.dist

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import net.minecraft.world.entity.EntityType
import net.minecraftforge.registries.ForgeRegistries

@Serializable
@SerialName("Summon")
data class SummonCommand(
    val type: String,
    val selector: EntitySelectorData? = null,
    val x: String,
    val y: String,
    val z: String,
    val nbt: String? = null,
    val args: List<String>? = null,
    override val delay: Int? = null
) : Action {
    val entityType: EntityType<*> by lazy {
        ForgeRegistries.ENTITY_TYPES.getValue(net.minecraft.resources.ResourceLocation(type)) ?: throw Exception("Unknown entity type $type")
    }

    override fun createEffect(handler: TriggerHandler, context: PlayerEventContext): Effect {
        return ActionResult(SelectorHelper.createSelector(selector, context))
    }

    override fun execute(handler: TriggerHandler, context: PlayerEventContext, effect: Effect) {
        effect.content.select(context).forEach { target ->
            val level = target.m_9236_() as? net.minecraft.server.level.ServerLevel ?: return@forEach
            val entity = entityType.m_20615_(level) ?: return@forEach
            
            val xDouble = ExpressionEvaluator.formatString(this.x, this.args, context, target)?.toDoubleOrNull() ?: 0.0
            val yDouble = ExpressionEvaluator.formatString(this.y, this.args, context, target)?.toDoubleOrNull() ?: 0.0
            val zDouble = ExpressionEvaluator.formatString(this.z, this.args, context, target)?.toDoubleOrNull() ?: 0.0

            if (nbt != null) {
                val existingNbt = net.minecraft.nbt.CompoundTag()
                entity.m_20240_(existingNbt)
                val newNbt = try {
                    net.minecraft.nbt.TagParser.m_129359_(nbt)
                } catch (e: Exception) {
                    TargetHelper.getLogger().warn(
                        StringDecryptor.decrypt(
                            "Hn79d/0CDd06ZxvtoZ3bS79+zO/QX6b0LO6gbrNz0iE=",
                            longArrayOf(-783497452681591319L, 1682315710779127682L)
                        ),
                        e
                    )
                    null
                }
                if (newNbt != null) {
                    existingNbt.m_128391_(newNbt)
                }
                entity.m_20258_(existingNbt)
            }
            entity.m_20049_("TACZOwner: ${context.player.m_20148_()}")
            entity.m_6027_(xDouble, yDouble, zDouble)
            level.m_7967_(entity)
        }

    }

    // String form uses the serial name rather than the class name
    override fun toString(): String =
        "Summon(type=$type, selector=$selector, x=$x, y=$y, z=$z, nbt=$nbt, args=$args, delay=$delay)"

    companion object {
        val EXAMPLE = SummonCommand(
            type = StringDecryptor.decrypt(
                "0AtP8owOlXNAUDMzf6t1BfLXy5FawRNwkqKQWE06G3o=",
                longArrayOf(1849317035885308999L, -7229126075100754873L)
            ),
            x = StringDecryptor.decrypt(
                "qQaUF0NFP3HcyBgBiC0JOg==",
                longArrayOf(3504011455774817975L, 8014730358943564253L)
            ),
            y = StringDecryptor.decrypt(
                "wRHUaFoPP8ZcVZjcovqTOg==",
                longArrayOf(6748717126755286448L, -3801725671120417770L)
            ),
            z = StringDecryptor.decrypt(
                "PimYxcnFrCagkIiCckrfLA==",
                longArrayOf(-3600002921527956423L, -6635575405607646537L)
            ),
            nbt = StringDecryptor.decrypt(
                "bp4d7+7wiBico6nuMqEJXg==",
                longArrayOf(-4428902716185821277L, 989491725341875742L)
            )
        )
    }
}

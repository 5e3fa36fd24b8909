package group.taczexpands.dist

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

enum class SelectorType { NULL, SELF, ENTITY, TARGET, BULLET, BULLET_PREDICATE, RAYCAST, FIXED_POS }

/** The YAML form of an entity selector ([EntitySelector] is its resolved, per-trigger form). */
@Serializable
data class EntitySelector2(
    val type: SelectorType = SelectorType.SELF,
    val params: Map<String, String> = emptyMap(),
    val args: List<String>? = null,
    val cache: Boolean = true,
    @SerialName("from") val source: EntitySelector2? = null,
) {
    fun type(): SelectorType = type
    fun params(): Map<String, String> = params
    fun variables(): List<String>? = args
    fun shouldCache(): Boolean = cache
    fun sourceData(): EntitySelector2? = source

    companion object {
        fun createDefault() = EntitySelector2()
        fun createAlternateDefault() = EntitySelector2(cache = false)
    }
}

/** Reads a selector written in YAML straight into an [EntitySelector]. */
object EntitySelectorSerializer : KSerializer<EntitySelector> {
    override val descriptor = EntitySelector2.serializer().descriptor
    override fun serialize(encoder: Encoder, value: EntitySelector) = encoder.encodeSerializableValue(EntitySelector2.serializer(), value.selectorData)
    override fun deserialize(decoder: Decoder) = EntitySelector(decoder.decodeSerializableValue(EntitySelector2.serializer()))
}

/** A fresh selector for one trigger, from a selector read from YAML ([SelectorHelper.createAlternateSelector]). */
fun EntitySelector?.createCdAlt(context: PlayerEventContext): EntitySelector =
    SelectorHelper.createAlternateSelector(this?.selectorData, context)

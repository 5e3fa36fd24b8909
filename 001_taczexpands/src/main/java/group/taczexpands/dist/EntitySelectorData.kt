package group.taczexpands.dist

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

enum class SelectorType { NULL, SELF, ENTITY, TARGET, BULLET, BULLET_PREDICATE, RAYCAST, FIXED_POS }

/** The YAML form of an entity selector ([EntitySelector] is its resolved, per-trigger form). */
@Serializable
data class EntitySelectorData(
    val type: SelectorType = SelectorType.SELF,
    val params: Map<String, String> = emptyMap(),
    val args: List<String>? = null,
    val cache: Boolean = true,
    @SerialName("from") val source: EntitySelectorData? = null,
) {
    companion object {
        fun createDefault() = EntitySelectorData()
        fun createAlternateDefault() = EntitySelectorData(cache = false)
    }
}

/** Reads a selector written in YAML straight into an [EntitySelector]. */
object EntitySelectorSerializer : KSerializer<EntitySelector> {
    override val descriptor = EntitySelectorData.serializer().descriptor
    override fun serialize(encoder: Encoder, value: EntitySelector) = encoder.encodeSerializableValue(EntitySelectorData.serializer(), value.selectorData)
    override fun deserialize(decoder: Decoder) = EntitySelector(decoder.decodeSerializableValue(EntitySelectorData.serializer()))
}

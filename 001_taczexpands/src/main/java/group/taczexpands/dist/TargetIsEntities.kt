package group.taczexpands.dist

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import net.minecraft.core.registries.Registries
import net.minecraft.resources.ResourceLocation
import net.minecraft.tags.TagKey
import net.minecraft.world.entity.EntityType
import net.minecraftforge.registries.ForgeRegistries

@Serializable
@SerialName("TargetIsEntities")
data class TargetIsEntities(
    val entities: List<String>,
) : Condition {
    @Transient
    val entityTagsList: List<String> = entities.filter {
        it.startsWith(StringDecryptor.decrypt("U0GMZehplw19+9BAfxEpJQ==", longArrayOf(-7117681418309356236L, 2140721678099525363L)))
    }

    val entityTypeList: List<EntityType<*>> by lazy { resolveEntityTypes(this) }

    override fun matches(context: PlayerEventContext): Boolean {
        if (context !is EntityContext) throw Exception(
            StringDecryptor.decrypt(
                "cHrwmIjSPw/1BHHeeo6ECDVhuH1uthXHnfWfS0AUsLuH+7Os/u9e497UrWQ010hS",
                longArrayOf(-8901881547145075201L, -6584074853151200804L)
            )
        )
        for (entityTag in entityTagsList) {
            val tag = TagKey.m_203882_(
                Registries.f_256939_,
                ResourceLocation(
                    entityTag.removePrefix(
                        StringDecryptor.decrypt("3kog5f7Wkrr3sKnsHIjf+g==", longArrayOf(9208601083623012648L, -6565022483480690139L))
                    )
                )
            )
            if (context.entity!!.m_6095_().m_204039_(tag)) return true
        }
        return context.entity!!.m_6095_() in entityTypeList
    }

    companion object {
        val EXAMPLE: TargetIsEntities = TargetIsEntities(
            listOf(
                StringDecryptor.decrypt(
                    "7t7eE3BcI/wey4B6OI/99BOi7wStXQtX+JSGdIPvh3Q=",
                    longArrayOf(3002087004384517424L, -1863397256058162359L)
                )
            )
        )

        private fun resolveEntityTypes(target: TargetIsEntities): List<EntityType<*>> =
            buildList {
                for (id in target.entities.filter {
                    !it.startsWith(StringDecryptor.decrypt("Cm8po9R7+rS3DvkdX8P/4g==", longArrayOf(-1373849086115003312L, 1083405010245977060L)))
                }) {
                    val entityTypeLocation = ResourceLocation(id)
                    if (!ForgeRegistries.ENTITY_TYPES.containsKey(entityTypeLocation)) throw Exception("Unknown target entity type $entityTypeLocation. ")
                    val entityType = ForgeRegistries.ENTITY_TYPES.getValue(entityTypeLocation)!!
                    add(entityType)
                }
            }
    }
}

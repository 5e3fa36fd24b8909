package group.taczexpands.dist

import java.util.function.Supplier
import net.minecraft.resources.ResourceLocation
import net.minecraft.world.entity.EntityDimensions
import net.minecraft.world.entity.EntityType
import net.minecraft.world.entity.LivingEntity
import net.minecraftforge.event.entity.EntityAttributeCreationEvent
import net.minecraftforge.eventbus.api.IEventBus
import net.minecraftforge.registries.ForgeRegistries
import net.minecraftforge.registries.RegisterEvent

// The mod's entity types: the scripted display entity of CustomDisplay and its attributes (its renderer: ClientSetup).
object ModEntities {
    const val DELEGATING_LIVING_ENTITY_ID = "taczexpands:delegating_living_entity"

    private val delegatingLivingEntity: EntityType<DelegatingLivingEntity> by lazy {
        EntityType(DELEGATING_LIVING_ENTITY_ID, ::DelegatingLivingEntity, EntityDimensions.m_20395_(0.6f, 1.8f))
    }

    @JvmStatic
    fun delegatingLivingEntityType(): Supplier<EntityType<DelegatingLivingEntity>> = Supplier { delegatingLivingEntity }

    // Called with the mod event bus while the mod is constructed: the type is registered in Forge's registry event.
    @JvmStatic
    fun register(modBus: IEventBus) {
        modBus.addListener { event: RegisterEvent ->
            event.register(ForgeRegistries.Keys.ENTITY_TYPES, ResourceLocation(DELEGATING_LIVING_ENTITY_ID)) { delegatingLivingEntity }
        }
        modBus.addListener { event: EntityAttributeCreationEvent ->
            event.put(delegatingLivingEntity, LivingEntity.m_21183_().m_22265_())
        }
    }
}

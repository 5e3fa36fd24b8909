package group.taczexpands.dist

import net.minecraft.resources.ResourceLocation
import net.minecraft.sounds.SoundSource
import net.minecraft.world.entity.Entity
import net.minecraft.world.phys.Vec3

// One sound of a group played on the client (SoundPacket "play"); it follows the source entity when there is one.
data class SoundRequest(
    val source: SoundSource,
    val volume: Float,
    val pitch: Float,
    val distance: Int,
    val sound: ResourceLocation,
    val mono: Boolean,
    val position: Vec3,
    val entity: Entity?,
)

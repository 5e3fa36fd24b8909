package group.taczexpands.dist

import net.minecraft.commands.CommandSourceStack
import net.minecraft.network.FriendlyByteBuf
import net.minecraft.network.chat.Component
import net.minecraft.world.entity.Entity
import net.minecraft.world.phys.Vec3

// The helpers of PacketCodecs.kt under the name the callers use (PacketCodecs.x(receiver, ...)).
object PacketCodecs {
    @JvmStatic fun writeNullableDouble(buf: FriendlyByteBuf, d: Double?) = buf.writeNullableDouble(d)
    @JvmStatic fun readNullableDouble(buf: FriendlyByteBuf): Double? = buf.readNullableDouble()
    @JvmStatic fun writeNullableFloat(buf: FriendlyByteBuf, f: Float?) = buf.writeNullableFloat(f)
    @JvmStatic fun readNullableFloat(buf: FriendlyByteBuf): Float? = buf.readNullableFloat()
    @JvmStatic fun getLookVector(entity: Entity): Vec3 = entity.getLookVector()
    @JvmStatic fun sendFeedback(source: CommandSourceStack, component: Component) = source.sendFeedback(component)
}

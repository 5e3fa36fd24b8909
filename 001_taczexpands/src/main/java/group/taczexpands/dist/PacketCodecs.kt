package group.taczexpands.dist

import com.tacz.guns.api.item.attachment.AttachmentType
import com.tacz.guns.entity.EntityKineticBullet
import java.util.UUID
import kotlin.math.cos
import kotlin.math.sin
import kotlinx.serialization.json.Json
import net.minecraft.commands.CommandSourceStack
import net.minecraft.network.FriendlyByteBuf
import net.minecraft.network.chat.Component
import net.minecraft.world.entity.Entity
import net.minecraft.world.entity.player.Player
import net.minecraft.world.phys.Vec3
import org.joml.Vector4f

private val strings = arrayOf(
    StringDecryptor.decrypt("i6ekYmZMzgy0CLcyD72iAQ==", longArrayOf(6055561636217054820L, 3248231135604057986L)),
    StringDecryptor.decrypt("GH/DerGzw8wnQZj6bLbb18Y+K1VYC+d38oqQnaryP+I=", longArrayOf(231414947170751467L, -6169369815330656618L)),
    StringDecryptor.decrypt("giR+viLOOKHt93I+8wxWx4x0Mw5g3+ewVZybVlVlU8o=", longArrayOf(2727944661766545681L, -3917512745194184419L))
)

val json = Json

fun FriendlyByteBuf.writeNullableString(s: String?, maxLength: Int = 32767) {
    writeBoolean(s != null)
    s?.let { m_130072_(it, maxLength) }
}

fun FriendlyByteBuf.readNullableString(maxLength: Int = 32767): String? =
    if (readBoolean()) m_130136_(maxLength) else null

fun FriendlyByteBuf.writeNullableUuid(uuid: UUID?) {
    writeBoolean(uuid != null)
    uuid?.let { m_130077_(it) }
}

fun FriendlyByteBuf.readNullableUuid(): UUID? =
    if (readBoolean()) m_130259_() else null

fun FriendlyByteBuf.writeNullableFloat(f: Float?) {
    writeBoolean(f != null)
    f?.let { writeFloat(it) }
}

fun FriendlyByteBuf.readNullableFloat(): Float? =
    if (readBoolean()) readFloat() else null

fun FriendlyByteBuf.writeNullableDouble(d: Double?) {
    writeBoolean(d != null)
    d?.let { writeDouble(it) }
}

fun FriendlyByteBuf.readNullableDouble(): Double? =
    if (readBoolean()) readDouble() else null

fun FriendlyByteBuf.writeNullableInt(i: Int?) {
    writeBoolean(i != null)
    i?.let { writeInt(it) }
}

fun FriendlyByteBuf.readNullableInt(): Int? =
    if (readBoolean()) readInt() else null

fun FriendlyByteBuf.writeNullableVarInt(i: Int?) {
    writeBoolean(i != null)
    i?.let { m_130130_(it) }
}

fun FriendlyByteBuf.readNullableVarInt(): Int? =
    if (readBoolean()) m_130242_() else null

fun FriendlyByteBuf.writeNullableLong(l: Long?) {
    writeBoolean(l != null)
    l?.let { writeLong(it) }
}

fun FriendlyByteBuf.readNullableLong(): Long? =
    if (readBoolean()) readLong() else null

fun Entity.getLookVector(): Vec3 {
    if (this is EntityKineticBullet) {
        val yaw = Math.toRadians(m_146908_().toDouble())
        val pitch = Math.toRadians(m_146909_().toDouble())

        val cosPitch = cos(pitch)

        val x = sin(yaw) * cosPitch
        val y = sin(pitch)
        val z = cos(yaw) * cosPitch

        return Vec3(x, y, z)
    }
    return this.m_20154_()
}

fun Vector4f.perspectiveDivide() = if (w != 0.0f) {
    div(w)
} else {
    this
}

fun CommandSourceStack.sendFeedback(component: Component) {
    m_243053_(Component.m_237115_(strings[1]).m_7220_(component))
}

fun Player.sendMessage(component: Component) {
    m_213846_(Component.m_237115_(strings[2]).m_7220_(component))
}

fun AttachmentType.isLaserAttachment(): Boolean = this == AttachmentType.LASER || name == strings[0]

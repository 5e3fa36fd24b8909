package group.taczexpands.dist

import net.minecraft.network.FriendlyByteBuf
import net.minecraft.world.phys.Vec3

// Server to client: a client action (draw, reload, bind the camera to a bullet, stop the shake, hook visuals...).
class ActionPacket(
    val action: Action,
    val intValue: Int = 0,
    val valueA: Float = 0f,
    val valueB: Float = 0f,
    val gunRecoil: GunRecoilData? = null,
    val velocity: Vec3? = null,
) {
    // Java callers pass the Kotlin default-argument mask (bit i set: argument i takes its default).
    constructor(action: Action, intValue: Int, valueA: Float, valueB: Float, gunRecoil: GunRecoilData?, velocity: Vec3?, mask: Int, marker: Any?) :
        this(action, if (mask and 2 != 0) 0 else intValue, if (mask and 4 != 0) 0f else valueA, if (mask and 8 != 0) 0f else valueB,
            if (mask and 16 != 0) null else gunRecoil, if (mask and 32 != 0) null else velocity)

    enum class Action {
        Draw, Reload, Inspect, Shoot, ForceShoot, MeleeAttack, SetVelocity, BindCamera, BindTarget, BindLockingTime,
        BindCurrentLockingTime, StopShake, Rotate, RefreshCache, Frostbite, SaveDrawStack, Hook
    }

    companion object {
        @JvmStatic
        fun encode(p: ActionPacket, buf: FriendlyByteBuf) {
            buf.m_130130_(p.action.ordinal)
            buf.writeInt(p.intValue)
            buf.writeFloat(p.valueA)
            buf.writeFloat(p.valueB)
            buf.writeBoolean(p.velocity != null)
            p.velocity?.let { buf.writeDouble(it.f_82479_); buf.writeDouble(it.f_82480_); buf.writeDouble(it.f_82481_) }
            buf.writeBoolean(p.gunRecoil != null)
            p.gunRecoil?.let { r ->
                buf.m_130130_(r.type.ordinal)
                buf.writeInt(r.fromId)
                buf.writeInt(r.toId)
                buf.writeDouble(r.position.f_82479_); buf.writeDouble(r.position.f_82480_); buf.writeDouble(r.position.f_82481_)
                buf.m_130130_(r.hookData.type.ordinal)
                buf.writeDouble(r.hookData.force)
                buf.writeDouble(r.hookData.maxLength)
            }
        }

        @JvmStatic
        fun decode(buf: FriendlyByteBuf): ActionPacket {
            val action = Action.entries[buf.m_130242_()]
            val signal = buf.readInt()
            val valueA = buf.readFloat()
            val valueB = buf.readFloat()
            val speed = if (buf.readBoolean()) Vec3(buf.readDouble(), buf.readDouble(), buf.readDouble()) else null
            val recoil = if (buf.readBoolean()) GunRecoilData(
                GunRecoilData.Type.entries[buf.m_130242_()], buf.readInt(), buf.readInt(),
                Vec3(buf.readDouble(), buf.readDouble(), buf.readDouble()),
                EventData(HookType.entries[buf.m_130242_()], buf.readDouble(), buf.readDouble()),
            ) else null
            return ActionPacket(action, signal, valueA, valueB, recoil, speed)
        }
    }
}

package group.taczexpands.dist

import net.minecraft.world.phys.Vec3

// Hook visuals sent to the clients: which hook changed, between which entities or to which block position.
data class GunRecoilData(val type: Type, val fromId: Int, val toId: Int, val position: Vec3, val hookData: EventData) {
    enum class Type { ATTACH_ENTITY, ATTACH_BLOCK, DETACH_ENTITY, DETACH_BLOCK }
}

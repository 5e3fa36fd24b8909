package group.taczexpands.dist

// Hook visuals on the client: the hooks attached now (by the entity that shot them).
object GunStateReceiver {
    val hooks: MutableMap<Int, GunRecoilData> = mutableMapOf()

    fun applyState(data: GunRecoilData) {
        when (data.type) {
            GunRecoilData.Type.ATTACH_ENTITY, GunRecoilData.Type.ATTACH_BLOCK -> hooks[data.fromId] = data
            GunRecoilData.Type.DETACH_ENTITY, GunRecoilData.Type.DETACH_BLOCK -> hooks.remove(data.fromId)
        }
    }
}

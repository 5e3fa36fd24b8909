package group.taczexpands.dist

import net.minecraftforge.fml.loading.FMLEnvironment

// Sets the server (and, on a client, the client) delegates of the scripted display entity.
object DisplayEntityCallbacks {
    @JvmStatic
    fun registerCallbacks() {
        ScreenInstanceManager.registerCallbacks()
        if (FMLEnvironment.dist.isClient) InstanceCache.registerCallbacks()
    }
}

/*
 * Receives action packets on the client and turns each one into a call on GunActionHandler, chosen
 * by the packet's action type. handlePacket runs through a Forge network context: it queues
 * dispatchAction on that context's work queue and marks the packet handled. Reload presses first
 * try to cancel the local player's current reload, read by reflection from a field whose name
 * comes from the strings array. Aim presses first call aim(false) on the local player's gun
 * operator. The strings array is filled once, when the object is first initialised.
 */
package group.taczexpands.dist

import com.tacz.guns.api.client.gameplay.IClientPlayerGunOperator
import com.tacz.guns.client.gameplay.LocalPlayerReload
import java.util.function.BiConsumer
import java.util.function.Supplier
import kotlin.jvm.JvmStatic
import net.minecraft.client.Minecraft
import net.minecraftforge.network.NetworkEvent

/**
 * Client-side handler for [ActionTypes] packets.
 */
object ActionPacketHandler {

    private lateinit var strings: Array<String>

    /**
     * Runs when the object is first accessed, so strings is filled before any packet can reach
     * dispatchAction.
     */
    init { initStrings() }

    @JvmStatic
    fun createHandler(): BiConsumer<ActionTypes, Supplier<NetworkEvent.Context>> =
        BiConsumer { message, supplier -> handlePacket(message, supplier) }

    @JvmStatic
    fun handlePacket(message: ActionTypes, supplier: Supplier<NetworkEvent.Context>) {
        val ctx = supplier.get()
        // enqueueWork defers dispatch to the context's work queue instead of running it inline in
        // this call.
        ctx.enqueueWork { dispatchAction(message) }
        // The xor gives 1, so the comparison is true and the packet is marked handled.
        ctx.setPacketHandled((0x4ABE66EB xor 0x4ABE66EA) != 0)
    }

    private fun dispatchAction(message: ActionTypes) {
        when (message.action) {
            ActionTypes.Action.Fire -> GunActionHandler.handleFire(message.payload)
            ActionTypes.Action.Reload -> {
                if (!message.isRelease) {
                    // If there is no local player, this returns from dispatchAction, so
                    // handleReload is skipped as well.
                    val player = Minecraft.m_91087_().f_91074_ ?: return
                    try {
                        // Any exception from the lookup, access or cast is caught and ignored, and
                        // the reload handler still runs below.
                        val field = player.javaClass.getDeclaredField(strings[0])
                        field.setAccessible(true)
                        val reload = field.get(player)
                        checkNotNull(reload) { strings[1] }
                        (reload as LocalPlayerReload).cancelReload()
                    } catch (e: Exception) { }
                }
                GunActionHandler.handleReload(message.payload)
            }
            ActionTypes.Action.Jump -> GunActionHandler.handleJump(message.payload)
            ActionTypes.Action.Sprint -> GunActionHandler.handleSprint(message.payload)
            ActionTypes.Action.Walk -> GunActionHandler.handleWalk(message.payload)
            ActionTypes.Action.Aim -> {
                // Without a local player, handleAim is skipped for both press and release.
                val player = Minecraft.m_91087_().f_91074_ ?: return
                if (!message.isRelease) {
                    IClientPlayerGunOperator.fromLocalPlayer(player)
                        .aim(false)
                }
                GunActionHandler.handleAim(message.payload)
            }
            ActionTypes.Action.Inspect -> GunActionHandler.handleInspect(message.payload)
            ActionTypes.Action.Rotate -> GunActionHandler.handleRotate(message.payload)
            ActionTypes.Action.Inventory -> GunActionHandler.handleInventory(message.payload)
            ActionTypes.Action.MissileFire -> GunActionHandler.handleMissileFire(message.payload)
            // Zoom and ShootKey are accepted but do nothing.
            ActionTypes.Action.Zoom, ActionTypes.Action.ShootKey -> { }
        }
    }

    private fun initStrings() { strings = arrayOf(
        StringDecryptor.decrypt("D2QNTaMyU6ZQ5Mxd8f6Ozw==", longArrayOf(-5320849745209012095L, -4885600594550019236L)),
        StringDecryptor.decrypt("ICR5ER2qdSGp6x8tOdvi2w==", longArrayOf(-437206106377526616L, -59652666255641198L))
    ) }
}

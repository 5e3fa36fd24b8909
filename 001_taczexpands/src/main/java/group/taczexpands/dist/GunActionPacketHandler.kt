/*
 * Applies gun-related requests sent by a client on the server, for the player who sent them. The
 * static handle entry point hands each packet to the main-thread work queue, and handleAction then
 * branches on the packet's action. Some actions only fire a trigger through CancelHandler. Others
 * change the held gun's NBT (under-barrel, laser, flashlight), the per-player camera and shoot-key
 * state in CameraManager, the TV-guided missile entries in MissileGuidance, or the hook and
 * grapple entries in GunEntityRegistry.
 */
package group.taczexpands.dist

import com.tacz.guns.api.TimelessAPI
import com.tacz.guns.api.entity.IGunOperator
import com.tacz.guns.init.ModItems
import com.tacz.guns.resource.modifier.AttachmentPropertyManager
import java.util.function.BiConsumer
import java.util.function.Supplier
import kotlin.jvm.JvmStatic
import kotlin.jvm.optionals.getOrNull
import net.minecraftforge.network.NetworkEvent

object GunActionPacketHandler {
    /**
     * Runs on the server thread because handle queues it, so shared registries and the player's
     * item can be changed here without extra locking.
     */
    private fun handleAction(context: NetworkEvent.Context, packet: GunActionPacket) {
        // A packet that has no sending player is dropped without doing anything.
        val player = context.sender ?: return
        when (packet.action) {
            GunActionPacket.Action.ACTION_1 -> CancelHandler.dispatch(
                EntryTrigger.ON_ACTION_1,
                PlayerEventContext(player),
            )
            GunActionPacket.Action.ACTION_2 -> CancelHandler.dispatch(
                EntryTrigger.ON_ACTION_2,
                PlayerEventContext(player),
            )
            GunActionPacket.Action.ACTION_3 -> CancelHandler.dispatch(
                EntryTrigger.ON_ACTION_3,
                PlayerEventContext(player),
            )
            GunActionPacket.Action.ACTION_4 -> CancelHandler.dispatch(
                EntryTrigger.ON_ACTION_4,
                PlayerEventContext(player),
            )
            GunActionPacket.Action.SWITCH_UNDERBARREL -> {
                // The weapon cannot be switched while the operator's synced reload state says it
                // is reloading.
                if (IGunOperator.fromLivingEntity(player).synReloadState.stateType.isReloading) return
                val held = player.m_21205_()
                if (held.m_41720_() != ModItems.MODERN_KINETIC_GUN.get()) return
                // The NBT flag decides which way to toggle, and both paths keep the same order:
                // write the flag, post the attachment change event, call m_38946_ on f_36095_,
                // send the Draw packet to the client, then fire the triggers.
                if (GunNbtHelper.isUsingUnderBarrel(held)) {
                    // Currently on the under-barrel weapon: switch back to the main gun
                    GunNbtHelper.setUsingUnderBarrel(held, false)
                    AttachmentPropertyManager.postChangeEvent(player, held)
                    player.f_36095_.m_38946_()
                    // The Draw argument tells the client which side was drawn: 2 when returning to
                    // the main gun and 1 when moving to the under-barrel.
                    PacketSender.sendToPlayer(
                        ActionPacket(ActionPacket.Action.Draw, 2),
                        player,
                    )
                    // The trigger for the mode being left is dispatched in reverse before the
                    // trigger for the mode being entered, so the old mode is undone before the new
                    // one starts.
                    CancelHandler.dispatchReverse(
                        EntryTrigger.ON_SWITCH_TO_UNDER_BARREL,
                        PlayerEventContext(player),
                    )
                    CancelHandler.dispatch(
                        EntryTrigger.ON_SWITCH_TO_GUN,
                        PlayerEventContext(player),
                    )
                } else {
                    // The switch to the under-barrel happens only if there is grip data and its
                    // gunId resolves to a loaded common gun index; if either is missing, the flag
                    // stays false.
                    val gripExtra = GunNbtHelper.getGripExtra(held) ?: return
                    if (TimelessAPI.getCommonGunIndex(gripExtra.gunId).getOrNull() == null) return
                    GunNbtHelper.setUsingUnderBarrel(held, true)
                    AttachmentPropertyManager.postChangeEvent(player, held)
                    player.f_36095_.m_38946_()
                    PacketSender.sendToPlayer(
                        ActionPacket(ActionPacket.Action.Draw, 1),
                        player,
                    )
                    CancelHandler.dispatchReverse(
                        EntryTrigger.ON_SWITCH_TO_GUN,
                        PlayerEventContext(player),
                    )
                    CancelHandler.dispatch(
                        EntryTrigger.ON_SWITCH_TO_UNDER_BARREL,
                        PlayerEventContext(player),
                    )
                }
            }
            GunActionPacket.Action.LASER -> {
                val held = player.m_21205_()
                if (held.m_41720_() == ModItems.MODERN_KINETIC_GUN.get()) {
                    // Flips the stored laser state, so two LASER packets in a row put it back
                    // where it started.
                    GunNbtHelper.setLaserOn(held, !GunNbtHelper.isLaserOn(held))
                    AttachmentPropertyManager.postChangeEvent(player, held)
                    player.f_36095_.m_38946_()
                    CancelHandler.dispatch(
                        EntryTrigger.ON_SWITCH_LASER,
                        PlayerEventContext(player),
                    )
                }
            }
            GunActionPacket.Action.FLASHLIGHT -> {
                val held = player.m_21205_()
                if (held.m_41720_() == ModItems.MODERN_KINETIC_GUN.get()) {
                    // Works like the laser toggle but posts no attachment change event before
                    // m_38946_.
                    GunNbtHelper.setFlashlightOn(held, !GunNbtHelper.isFlashlightOn(held))
                    player.f_36095_.m_38946_()
                    CancelHandler.dispatch(
                        EntryTrigger.ON_SWITCH_FLASHLIGHT,
                        PlayerEventContext(player),
                    )
                }
            }
            GunActionPacket.Action.SHOOT_DOWN -> {
                // A blocked shoot key never sets the key to down, but SHOOT_RELEASE below always
                // clears it, so releasing never gets stuck.
                if (!ShootKeyChecker.isActionBlocked(player, ActionTypes.Action.ShootKey)) {
                    CameraManager.getPlayerState(player).setShootKeyDown(true)
                }
            }
            GunActionPacket.Action.SHOOT_RELEASE -> {
                CameraManager.getPlayerState(player).setShootKeyDown(false)
            }
            GunActionPacket.Action.CAMERA -> {
                // Camera angles are accepted only from a player who has a TV-guidance entry with
                // both a bullet and a yaw set; anything else is ignored.
                val guidance = MissileGuidance.getTvGuidancePlayers()[player] ?: return
                if (guidance.bullet == null || guidance.yaw == null) return
                guidance.yaw = packet.yaw
                guidance.pitch = packet.pitch
            }
            GunActionPacket.Action.UNBIND_CAMERA -> {
                // Removing the player's entry ends their TV guidance. If there was no entry, the
                // call returns null and nothing else happens.
                MissileGuidance.getTvGuidancePlayers().remove(player) ?: return
            }
            GunActionPacket.Action.INSPECT -> {
                CancelHandler.dispatch(
                    EntryTrigger.ON_INSPECT,
                    PlayerEventContext(player),
                )
            }
            GunActionPacket.Action.RELEASE_HOOK -> {
                // Only marks the sender's hooks and pulls as removed rather than deleting them, so
                // the registry lists are not changed while they are being iterated.
                for (hook in GunEntityRegistry.getHookControllers()) {
                    if (hook.from == player) hook.removed = true
                }
                for (pull in GunEntityRegistry.getGrapplePulls()) {
                    if (pull.from == player) pull.isRemoved = true
                }
            }
            GunActionPacket.Action.UPDATE_CLIENT_CAMERA -> {
                val state = CameraManager.getPlayerState(player)
                // The first UPDATE_CLIENT_CAMERA creates the camera at 0,0, and the packet's yaw
                // and pitch then overwrite those values straight away.
                if (state.camera == null) state.camera = CameraManager.ClientCamera(0f, 0f)
                val camera = state.camera!!
                camera.yaw = packet.yaw
                camera.pitch = packet.pitch
            }
            GunActionPacket.Action.UNBIND_CLIENT_CAMERA -> {
                CameraManager.getPlayerState(player).camera = null
            }
        }
    }

    @JvmStatic
    fun handle(packet: GunActionPacket, supplier: Supplier<NetworkEvent.Context>) {
        val context = supplier.get()
        // Only the real work is queued. packetHandled is set right away on the network thread so
        // the packet counts as consumed.
        context.enqueueWork { handleAction(context, packet) }
        context.packetHandled = true
    }

    @JvmStatic
    fun handler(): BiConsumer<GunActionPacket, Supplier<NetworkEvent.Context>> {
        // Wraps handle in a BiConsumer so callers that expect that Java interface can pass it to
        // the network channel.
        val function = ::handle
        return BiConsumer { packet, supplier -> function(packet, supplier) }
    }
}

/*
 * Runs server-sent animation commands on the client. createHandler wraps handlePacket as a
 * BiConsumer. handlePacket queues the work onto the main thread. runOnMainThread then either edits
 * part redirects in BedrockPartWalks or looks up the gun display for the player's item and passes
 * it to applyAnimation. applyAnimation plays or stops animations on a list of extra tracks kept in
 * the state context, and that list persists between packets.
 */
package group.taczexpands.dist

import com.tacz.guns.api.TimelessAPI
import com.tacz.guns.client.animation.statemachine.GunAnimationStateContext
import com.tacz.guns.client.resource.GunDisplayInstance
import group.taczexpands.client.accessor.IAccessorAnimationStateContext
import java.util.function.BiConsumer
import java.util.function.Supplier
import kotlin.jvm.JvmStatic
import net.minecraft.client.Minecraft
import net.minecraftforge.network.NetworkEvent

object AnimationPacketHandler {
    @JvmStatic
    fun createHandler(): BiConsumer<AnimationPacket, Supplier<NetworkEvent.Context>> {
        // Adapts handlePacket to the BiConsumer shape of a Forge message handler.
        return BiConsumer { packet, supplier -> handlePacket(packet, supplier) }
    }

    private fun applyAnimation(packet: AnimationPacket, instance: GunDisplayInstance) {
        // A null context ends the call with no effect.
        val stateContext = instance.animationStateMachine.context as GunAnimationStateContext?
        stateContext ?: return
        val animationController = instance.animationStateMachine.animationController
        when (packet.action) {
            AnimationPacket.Action.PLAY -> {
                if (animationController.containPrototype(packet.name)) {
                    val tracks = (stateContext as IAccessorAnimationStateContext).`taczexpands$getExtraTracks`()
                    // Allocate extra tracks until the requested index exists
                    for (i in tracks.size..packet.track) {
                        tracks.add(stateContext.assignNewTrack(0))
                    }
                    val track = tracks[packet.track]

                    // Failures are printed rather than rethrown, so one bad packet does not abort
                    // the queued main-thread task.
                    try {
                        stateContext.runAnimation(packet.name, track, packet.startTime, packet.speed, packet.transitionTime)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
            AnimationPacket.Action.STOP -> {
                val tracks = (stateContext as IAccessorAnimationStateContext).`taczexpands$getExtraTracks`()
                // Unlike PLAY, STOP never allocates tracks, so an index past the list is ignored.
                if (packet.track in tracks.indices) {
                    val track = tracks[packet.track]
                    try {
                        stateContext.stopAnimation(track)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
            else -> {}
        }
    }

    @JvmStatic
    fun handlePacket(packet: AnimationPacket, supplier: Supplier<NetworkEvent.Context>) {
        val ctx = supplier.get()
        // The network thread only queues the work, so animation state is touched only on the main
        // thread.
        ctx.enqueueWork { runOnMainThread(packet) }
        ctx.packetHandled = true
    }

    private fun runOnMainThread(packet: AnimationPacket) {
        // A negative track rejects every action, including the redirect actions below.
        if (packet.track < 0) {
            return
        }
        val player = Minecraft.m_91087_().f_91074_
        // With no local player, the packet is dropped.
        player ?: return

        // Redirect actions return before the gun lookup, so they apply whatever the player holds.
        if (packet.action == AnimationPacket.Action.ADD_REDIRECT) {
            BedrockPartWalks.addRedirect(packet.name, packet.redirectTarget)
            return
        }
        if (packet.action == AnimationPacket.Action.REMOVE_REDIRECT) {
            BedrockPartWalks.removeRedirect(packet.name)
            return
        }

        val gunDisplay = TimelessAPI.getGunDisplay(player.m_21205_())

        // An empty Optional means no gun display, so nothing is applied.
        gunDisplay.ifPresent {
            applyAnimation(packet, it)
        }
    }
}

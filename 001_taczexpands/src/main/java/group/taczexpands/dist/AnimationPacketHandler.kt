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
        return BiConsumer { wr, supplier -> handlePacket(wr, supplier) }
    }

    private fun applyAnimation(wr: AnimationPacket, instance: GunDisplayInstance) {
        val stateContext = instance.animationStateMachine.context as GunAnimationStateContext?
        stateContext ?: return
        val animationController = instance.animationStateMachine.animationController
        when (wr.action) {
            AnimationPacket.Action.PLAY -> {
                if (animationController.containPrototype(wr.name)) {
                    val tracks = (stateContext as IAccessorAnimationStateContext).`taczexpands$getExtraTracks`()
                    // Allocate extra tracks until the requested index exists
                    for (i in tracks.size..wr.track) {
                        tracks.add(stateContext.assignNewTrack(0))
                    }
                    val track = tracks[wr.track]

                    try {
                        stateContext.runAnimation(wr.name, track, wr.startTime, wr.speed, wr.transitionTime)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
            AnimationPacket.Action.STOP -> {
                val tracks = (stateContext as IAccessorAnimationStateContext).`taczexpands$getExtraTracks`()
                if (wr.track in tracks.indices) {
                    val track = tracks[wr.track]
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
    fun handlePacket(wr: AnimationPacket, supplier: Supplier<NetworkEvent.Context>) {
        val ctx = supplier.get()
        ctx.enqueueWork { runOnMainThread(wr) }
        ctx.packetHandled = true
    }

    private fun runOnMainThread(wr: AnimationPacket) {
        if (wr.track < 0) {
            return
        }
        val player = Minecraft.m_91087_().f_91074_
        player ?: return

        if (wr.action == AnimationPacket.Action.ADD_REDIRECT) {
            BedrockPartWalks.addRedirect(wr.name, wr.redirectTarget)
            return
        }
        if (wr.action == AnimationPacket.Action.REMOVE_REDIRECT) {
            BedrockPartWalks.removeRedirect(wr.name)
            return
        }

        val gunDisplay = TimelessAPI.getGunDisplay(player.m_21205_())

        gunDisplay.ifPresent {
            applyAnimation(wr, it)
        }
    }
}

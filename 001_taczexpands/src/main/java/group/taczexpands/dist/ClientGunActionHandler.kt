/*
 * Applies server-sent action packets on the client: each packet is queued onto the main thread,
 * then dispatched by its action to gun operations, camera binding, lock-on state, shake and effect
 * lists, or outgoing shoot and melee messages. The packet's integer field serves as a mode flag,
 * an entity id or a timer value, depending on the action. A SaveDrawStack packet stores a copy of
 * the held stack, and the next Draw packet uses it and clears it. Draw animations fire one of two
 * trigger names that are filled in when the object initializes.
 */
package group.taczexpands.dist

import com.tacz.guns.api.TimelessAPI
import com.tacz.guns.api.client.animation.statemachine.LuaAnimationStateMachine
import com.tacz.guns.api.client.gameplay.IClientPlayerGunOperator
import com.tacz.guns.client.animation.statemachine.GunAnimationStateContext
import com.tacz.guns.client.resource.GunDisplayInstance
import com.tacz.guns.entity.EntityKineticBullet
import com.tacz.guns.network.NetworkHandler
import com.tacz.guns.network.message.ClientMessagePlayerMelee
import com.tacz.guns.network.message.ClientMessagePlayerShoot
import com.tacz.guns.resource.modifier.AttachmentPropertyManager
import java.util.function.BiConsumer
import java.util.function.Supplier
import kotlin.jvm.JvmStatic
import net.minecraft.client.Minecraft
import net.minecraft.client.player.Input
import net.minecraft.client.player.LocalPlayer
import net.minecraft.world.entity.Entity
import net.minecraft.world.item.ItemStack
import net.minecraft.world.phys.Vec3
import net.minecraftforge.network.NetworkEvent

object ClientGunActionHandler {

    @JvmStatic
    fun createPacketHandler(): BiConsumer<ActionPacket, Supplier<NetworkEvent.Context>> {
        // Adapts onActionPacket to the BiConsumer shape of a packet plus a context supplier.
        return BiConsumer(::onActionPacket)
    }

    @JvmStatic
    fun onActionPacket(packet: ActionPacket, supplier: Supplier<NetworkEvent.Context>) {
        val context: NetworkEvent.Context = supplier.get()
        // The handler runs later on the main thread instead of the network thread, because it
        // touches the player, world and camera.
        context.enqueueWork {
            handleAction(packet)
        }
        // This is set right after queueing, before the queued work has run.
        context.packetHandled = true
    }

    private fun handleAction(packet: ActionPacket) {
        // Branches that need the local player return silently when there is none, for example
        // before a world is joined.
        when (packet.action) {
            ActionPacket.Action.Draw -> {
                val player: LocalPlayer = Minecraft.getInstance().player ?: return
                ShaderManager.setDrawing(true)
                // With 0, the draw replays the stack saved by SaveDrawStack, or ItemStack.EMPTY if
                // none was saved. Any other value fires the draw animation on the current
                // main-hand stack instead.
                if (packet.intValue == 0) {
                    IClientPlayerGunOperator.fromLocalPlayer(player).draw(lastDrawStack)
                } else {
                    AttachmentPropertyManager.postChangeEvent(player, player.mainHandItem)
                    val stack: ItemStack = player.mainHandItem
                    TimelessAPI.getGunDisplay(stack).ifPresent { display ->
                        triggerDrawAnimation(stack, display)
                    }
                }
                // This posts after both paths, so the non-zero path posts the change event twice.
                AttachmentPropertyManager.postChangeEvent(player, player.mainHandItem)
                // Clearing here stops a later Draw with 0 from reusing an old saved stack.
                lastDrawStack = ItemStack.EMPTY
            }
            ActionPacket.Action.Reload -> {
                val player: LocalPlayer = Minecraft.getInstance().player ?: return
                IClientPlayerGunOperator.fromLocalPlayer(player).reload()
            }
            ActionPacket.Action.Inspect -> {
                val player: LocalPlayer = Minecraft.getInstance().player ?: return
                IClientPlayerGunOperator.fromLocalPlayer(player).inspect()
            }
            ActionPacket.Action.Shoot -> {
                val player: LocalPlayer = Minecraft.getInstance().player ?: return
                IClientPlayerGunOperator.fromLocalPlayer(player).shoot()
            }
            ActionPacket.Action.ForceShoot -> {
                val player: LocalPlayer = Minecraft.getInstance().player ?: return
                // With 0, the full client shoot runs. Otherwise only the shoot message is sent,
                // with its timestamp relative to the client base.
                if (packet.intValue == 0) {
                    IClientPlayerGunOperator.fromLocalPlayer(player).shoot()
                } else {
                    // For example, if the current time is 10500 ms and the base timestamp is 10000
                    // ms, 500 is sent.
                    val shootTimestamp: Long =
                        System.currentTimeMillis() - IClientPlayerGunOperator.fromLocalPlayer(player).dataHolder.clientBaseTimestamp
                    NetworkHandler.CHANNEL.sendToServer(ClientMessagePlayerShoot(shootTimestamp))
                }
            }
            ActionPacket.Action.MeleeAttack -> {
                val player: LocalPlayer = Minecraft.getInstance().player ?: return
                // With 0, the client melee runs. Otherwise only the melee message goes to the
                // server.
                if (packet.intValue == 0) {
                    IClientPlayerGunOperator.fromLocalPlayer(player).melee()
                } else {
                    NetworkHandler.CHANNEL.sendToServer(ClientMessagePlayerMelee())
                }
            }
            ActionPacket.Action.SetVelocity -> {
                val player: LocalPlayer = Minecraft.getInstance().player ?: return
                // This throws if the packet carries no velocity for this action.
                val velocity: Vec3 = packet.velocity!!
                player.setDeltaMovement(velocity)
            }
            ActionPacket.Action.BindCamera -> {
                val player: LocalPlayer = Minecraft.getInstance().player ?: return
                val entityId: Int = packet.intValue
                // If no entity has this id in the player's level, nothing changes, and the camera
                // stays on its current entity.
                val entity: Entity = player.level().getEntity(entityId) ?: return
                CameraController.reset()
                // A fresh Input drops any movement input held before the camera moved to another
                // entity.
                player.input = Input()
                val client: Minecraft = Minecraft.getInstance()
                client.cameraEntity = entity
                val motion: Vec3 = entity.deltaMovement
                // A nearly motionless entity is oriented by its look vector instead of its movement
                if (motion.lengthSqr() < 0.001) {
                    // For example, motion (0.02, 0, 0.02) has lengthSqr 0.0008, so the look vector
                    // is used.
                    val rotation: Pair<Float, Float> = ShaderManager.getCameraTracker().toRotation(entity.getLookVector())
                    CameraController.setYaw(rotation.first)
                    CameraController.setPitch(rotation.second)
                } else {
                    val rotation: Pair<Float, Float> = ShaderManager.getCameraTracker().toRotation(motion)
                    CameraController.setYaw(rotation.first)
                    CameraController.setPitch(rotation.second)
                }
                if (entity is EntityKineticBullet) {
                    ShaderManager.getCameraTracker().handleBulletHit(entity)
                }
                // The camera is locked only after yaw and pitch are set from the new entity.
                CameraController.setLocked(true)
            }
            ActionPacket.Action.BindTarget -> {
                val targetId: Int = packet.intValue
                ClientStateHandler.setTargetId(targetId)
                // A new target restarts the current locking time at zero.
                ClientStateHandler.setCurrentLockingTime(0)
            }
            ActionPacket.Action.BindLockingTime -> {
                ClientStateHandler.setLockingTime(packet.intValue)
            }
            ActionPacket.Action.BindCurrentLockingTime -> {
                ClientStateHandler.setCurrentLockingTime(packet.intValue)
            }
            ActionPacket.Action.StopShake -> {
                ShaderManager.getShakes().clear()
            }
            ActionPacket.Action.Rotate -> {
                // An intValue of exactly 1 gives true. Any other value gives false.
                val effect: GunEffect? = GunEffect.create(
                    packet.valueA,
                    packet.valueB,
                    packet.intValue == 1
                )
                // If create yields null, the packet has no effect.
                if (effect == null) return
                ShaderManager.getGunEffects().add(effect)
            }
            ActionPacket.Action.RefreshCache -> {
                val player: LocalPlayer = Minecraft.getInstance().player ?: return
                AttachmentPropertyManager.postChangeEvent(player, player.mainHandItem)
            }
            ActionPacket.Action.Frostbite -> {
                ClientCallbackHub.setPowderSnowOverlayTime(packet.intValue)
            }
            ActionPacket.Action.SaveDrawStack -> {
                val player: LocalPlayer = Minecraft.getInstance().player ?: return
                // A copy is stored, so later changes to the held item do not alter the saved
                // stack.
                lastDrawStack = player.mainHandItem.copy()
            }
            ActionPacket.Action.Hook -> {
                // This throws if the packet carries no gunRecoil value.
                GunStateReceiver.applyState(packet.gunRecoil!!)
            }
        }
    }

    private fun triggerDrawAnimation(stack: ItemStack, instance: GunDisplayInstance) {
        // A display with no animation state machine gets no draw animation.
        val animationStateMachine: LuaAnimationStateMachine<*> = instance.animationStateMachine ?: return
        val context: GunAnimationStateContext? = animationStateMachine.context as GunAnimationStateContext?
        context?.setCurrentGunItem(stack)
        // Under-barrel use fires the first stored trigger name, and every other case fires the
        // second.
        if (GunNbtHelper.isUsingUnderBarrel(stack)) {
            animationStateMachine.trigger(encodedStrings[0])
        } else {
            animationStateMachine.trigger(encodedStrings[1])
        }
        val extraData: GunExtraData? = GunNbtHelper.getGripExtra(stack)
        // Only a positive lock time locks the animation. Zero, negative or missing grip data skips
        // the lock.
        if (extraData != null && extraData.animationLockTime > 0.0f) {
            BedrockPartWalks.lockAnimation(extraData.animationLockTime)
        }
    }

    private fun initEncodedStrings() {
        encodedStrings = arrayOf(
            StringDecryptor.decrypt(
                "U+WSJDDN2LUQtRjGUHRaAw==",
                longArrayOf(-693298731554366042L, 7455913101525188855L)
            ),
            StringDecryptor.decrypt(
                "C+1Elr9lWaL1UkHdZeR4Cw==",
                longArrayOf(-4752548432736649309L, -5146971782449628877L)
            )
        )
    }

    /**
     * Shared between SaveDrawStack, which fills it, and Draw, which reads and then clears it.
     */
    var lastDrawStack: ItemStack = ItemStack.EMPTY

    @JvmStatic
    private var encodedStrings: Array<String> = arrayOf()

    /**
     * Property initializers and init blocks run in source order. This block comes after
     * encodedStrings, so the empty default is set first and then replaced. Placing the block above
     * that property would let the default overwrite the filled array.
     */
    init {
        initEncodedStrings()
    }
}

package group.taczexpands.dist

import com.tacz.guns.api.TimelessAPI
import com.tacz.guns.api.entity.IGunOperator
import com.tacz.guns.api.item.IAmmo
import com.tacz.guns.api.item.IAmmoBox
import com.tacz.guns.api.item.builder.AmmoItemBuilder
import com.tacz.guns.init.ModItems
import com.tacz.guns.item.ModernKineticGunItem
import com.tacz.guns.resource.index.CommonGunIndex
import com.tacz.guns.resource.modifier.AttachmentPropertyManager
import com.tacz.guns.resource.pojo.data.gun.Bolt
import com.tacz.guns.util.AttachmentDataUtils
import group.taczexpands.common.accessor.IAccessorGunData
import java.util.function.BiConsumer
import java.util.function.Supplier
import net.minecraft.resources.ResourceLocation
import net.minecraft.server.level.ServerPlayer
import net.minecraft.world.item.ItemStack
import net.minecraftforge.items.ItemHandlerHelper
import net.minecraftforge.network.NetworkEvent

object AmmoSwitchHandler {
    private fun countAmmo(location: ResourceLocation, player: ServerPlayer): Int {
        val inventory = player.inventory
        var count = 0
        for (i in 0 until inventory.containerSize) {
            val stack = inventory.getItem(i)
            val ammoItem = stack.item
            if (ammoItem is IAmmo && ammoItem.getAmmoId(stack) == location) {
                count += stack.count
            }
            val boxItem = stack.item
            if (boxItem is IAmmoBox && boxItem.getAmmoId(stack) == location) {
                if (boxItem.isAllTypeCreative(stack) || boxItem.isCreative(stack)) {
                    // A creative ammo box counts as an unlimited supply.
                    return 9999
                }
                count += boxItem.getAmmoCount(stack)
            }
        }
        return count
    }

    @JvmStatic
    fun handler(): BiConsumer<AmmoTypeMessage, Supplier<NetworkEvent.Context>> {
        val function = ::onPacketReceived
        return BiConsumer { message, context -> function(message, context) }
    }

    @JvmStatic
    fun onPacketReceived(message: AmmoTypeMessage, supplier: Supplier<NetworkEvent.Context>) {
        val context = supplier.get()
        context.enqueueWork {
            trySwitchAmmo(context.sender ?: return@enqueueWork, message.ammoType)
        }
        context.packetHandled = true
    }

    private fun switchAmmo(item: ItemStack, location: ResourceLocation, kineticGun: ModernKineticGunItem, player: ServerPlayer, commonGunIndex: CommonGunIndex) {
        val gunData = commonGunIndex.gunData

        val currentAmmoId = IAccessorGunData.getCurrentAmmoId(gunData, item)
        if (location == currentAmmoId || !IAccessorGunData.isValidAmmoId(gunData, item, location)) {
            return
        }

        val currentAmmoCount = kineticGun.getCurrentAmmoCount(item)

        // Check whether the gun's switch condition allows switching now.
        val condition = IAccessorGunData.getSwitchAmmoCondition(gunData, item)
        if (condition != SwitchAmmoCondition.NONE) {
            if (condition == SwitchAmmoCondition.NOT_FULL) { // Mag should not be full
                val ammoCountWithAttachment = AttachmentDataUtils.getAmmoCountWithAttachment(item, gunData)
                if (currentAmmoCount >= ammoCountWithAttachment) {
                    return
                }
            } else if (condition == SwitchAmmoCondition.EMPTY) {
                if (currentAmmoCount > 0 || kineticGun.hasBulletInBarrel(item) && gunData.bolt != Bolt.OPEN_BOLT) {
                    return
                }
            }
        }

        // Only switch if ammo of the new type exists.
        if (!player.isCreative && countAmmo(location, player) <= 0) {
            kineticGun.setCurrentAmmoCount(item, currentAmmoCount)
            return
        }
        kineticGun.dropAllAmmo(player, item)

        // drop the bullet in the weapon
        if (kineticGun.hasBulletInBarrel(item)) {
            kineticGun.setBulletInBarrel(item, false)
            // give back the bullet.
            if (gunData.bolt != Bolt.OPEN_BOLT && !player.isCreative) {
                val bullet = AmmoItemBuilder.create().setId(currentAmmoId).setCount(1).build()
                ItemHandlerHelper.giveItemToPlayer(player, bullet)
            }
        }
        // switch ammo; the gun's default ammo clears the override
        if (location == gunData.ammoId) {
            GunNbtHelper.setSelectedAmmoId(item, null)
        } else {
            GunNbtHelper.setSelectedAmmoId(item, location)
        }
        if (player.isCreative) {
            kineticGun.setCurrentAmmoCount(item, 0)
        }

        AttachmentPropertyManager.postChangeEvent(player, item)

        // sync magazine and ammo count
        player.containerMenu.broadcastChanges()
        PacketSender.sendToPlayer(ActionPacket(ActionPacket.Action.RefreshCache), player)
        PacketSender.sendToPlayer(ActionPacket(ActionPacket.Action.Reload), player)

        CancelHandler.dispatch(EntryTrigger.ON_SWITCH_AMMO, PlayerEventContext(player))
    }

    fun trySwitchAmmo(player: ServerPlayer, location: ResourceLocation) {
        val item = player.mainHandItem
        val kineticGun = ModItems.MODERN_KINETIC_GUN.get()
        if (item.item != kineticGun) {
            return
        }
        val gunId = kineticGun.getGunId(item)
        // Switching is not allowed while reloading.
        if (IGunOperator.fromLivingEntity(player).synReloadState.stateType.isReloading()) {
            return
        }
        TimelessAPI.getCommonGunIndex(gunId).ifPresent { gunIndex ->
            switchAmmo(item, location, kineticGun, player, gunIndex)
        }
    }
}

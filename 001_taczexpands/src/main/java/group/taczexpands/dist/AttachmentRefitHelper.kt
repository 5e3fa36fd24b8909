/*
 * Removes or swaps a gun's attachment on the server while keeping the loaded ammo consistent with
 * the resulting set of attachments. removeAttachment and swapAttachment follow the same sequence.
 * For grip changes they compare the gun's current grip extra data with the data the change would
 * produce, and may eject under-barrel rounds. For extended mags they drop the ammo first. They
 * then change the attachment and post a property-change event. If the loaded ammo is no longer
 * valid or must reset, they briefly restore the previous attachment, unload the ammo and reapply
 * the change. Finally the removed item goes back to the player, the refit screen is refreshed and
 * ON_CHANGE_ATTACHMENT is dispatched with the removed and added ids.
 */
package group.taczexpands.dist

import com.tacz.guns.api.TimelessAPI
import com.tacz.guns.api.item.IAttachment
import com.tacz.guns.api.item.IGun
import com.tacz.guns.api.item.attachment.AttachmentType
import com.tacz.guns.api.item.builder.AmmoItemBuilder
import com.tacz.guns.network.NetworkHandler
import com.tacz.guns.network.message.ServerMessageRefreshRefitScreen
import com.tacz.guns.resource.modifier.AttachmentPropertyManager
import com.tacz.guns.resource.pojo.data.gun.Bolt

import group.taczexpands.common.accessor.IAccessorAttachmentData
import group.taczexpands.common.accessor.IAccessorGunData

import kotlin.jvm.optionals.getOrNull

import net.minecraft.server.level.ServerPlayer
import net.minecraft.world.entity.player.Inventory
import net.minecraft.world.item.ItemStack
import net.minecraftforge.items.ItemHandlerHelper

/**
 * Holds no state; every change is written into the ItemStacks passed in and sent to the given
 * ServerPlayer.
 */
object AttachmentRefitHelper {
    /**
     * Reference-equal or both-null counts as the same and exactly one null as different; otherwise
     * the five grip fields are compared one by one.
     */
    private fun isSameGripData(a: GunExtraData?, b: GunExtraData?): Boolean {
        if (a === b) return true
        if (a == null || b == null) return false
        return a.gunId == b.gunId && a.gunDisplayNamespace == b.gunDisplayNamespace &&
            a.gunDisplayPrefix == b.gunDisplayPrefix && a.ignoreSilencer == b.ignoreSilencer &&
            a.animationLockTime == b.animationLockTime
    }

    /**
     * Turns the under-barrel flag on so the barrel check, ammo count and dropAllAmmo run with it
     * set, then turns it off and clears the attachment tag. For a non-open bolt the chambered
     * round is first added to the count (for example 5 plus 1 chambered becomes 6), so dropAllAmmo
     * returns it too. Returns whether the under-barrel was active beforehand.
     */
    private fun ejectChamberedRound(iGun: IGun, itemStack: ItemStack, serverPlayer: ServerPlayer): Boolean {
        val wasUnderBarrelActive = GunNbtHelper.isUsingUnderBarrel(itemStack)
        GunNbtHelper.setUsingUnderBarrel(itemStack, true)
        if (iGun.hasBulletInBarrel(itemStack)) {
            val gunIndex = TimelessAPI.getCommonGunIndex(iGun.getGunId(itemStack)).orElse(null)
            if (gunIndex != null) {
                if (gunIndex.gunData.bolt != Bolt.OPEN_BOLT) {
                    val currentAmmoCount = iGun.getCurrentAmmoCount(itemStack)
                    iGun.setCurrentAmmoCount(itemStack, currentAmmoCount + 1)
                }
            }
        }
        iGun.dropAllAmmo(serverPlayer, itemStack)
        GunNbtHelper.setUsingUnderBarrel(itemStack, false)
        GunNbtHelper.clearAttachmentTag(itemStack)
        return wasUnderBarrelActive
    }

    /**
     * Returns false without changing anything when the stack is not a gun or m_41619_ holds for
     * the installed attachment; otherwise applies the removal and returns true.
     */
    fun removeAttachment(attachmentType: AttachmentType, itemStack: ItemStack, serverPlayer: ServerPlayer, inventory: Inventory): Boolean {
        val iGun = IGun.getIGunOrNull(itemStack) ?: return false
        val attachment = iGun.getAttachment(itemStack, attachmentType)
        if (attachment.m_41619_()) return false
        var switchToGun = false
        var switchToUnderBarrel = false
        // A grip may carry grip data, so the installed grip's data is compared with what the gun
        // falls back to once the grip is gone.
        if (attachmentType == AttachmentType.GRIP) {
            val currentGrip = GunNbtHelper.getGripExtra(itemStack)
            val gripFromDefault = resolveGripData(itemStack)
            if (!isSameGripData(currentGrip, gripFromDefault)) {
                switchToGun = !(currentGrip == null && gripFromDefault == null)
                if (currentGrip != null) {
                    // Only an installed grip that has data can have under-barrel rounds to eject;
                    // the result decides whether to switch back to the gun at the end.
                    switchToUnderBarrel = ejectChamberedRound(iGun, itemStack, serverPlayer)
                }
            }
        }
        // Ammo state is captured before any change; isCurrentAmmo is true only when the gun's base
        // ammo is the loaded one, which is the only case where its reset rule applies.
        val gunIndex = TimelessAPI.getCommonGunIndex(iGun.getGunId(itemStack)).getOrNull()
        val gunData = gunIndex?.gunData
        val currentAmmoId = gunData?.let { IAccessorGunData.getCurrentAmmoId(it, itemStack) }
        val baseAmmoData = gunData?.let { IAccessorGunData.getCurrentBaseAmmo(it, itemStack) }
        val isCurrentAmmo = baseAmmoData != null && currentAmmoId != null && baseAmmoData.ammoId == currentAmmoId
        // Removing an extended mag drops the magazine and clears the chamber; for a non-open bolt
        // the chambered round is handed back as one ammo item unless m_7500_ holds.
        if (attachmentType == AttachmentType.EXTENDED_MAG) {
            iGun.dropAllAmmo(serverPlayer, itemStack)
            if (gunData != null && iGun.hasBulletInBarrel(itemStack)) {
                iGun.setBulletInBarrel(itemStack, false)
                if (gunData.bolt != Bolt.OPEN_BOLT && !serverPlayer.m_7500_()) {
                    val stack = AmmoItemBuilder.create().setId(currentAmmoId).setCount(1).build()
                    ItemHandlerHelper.giveItemToPlayer(serverPlayer, stack)
                }
            }
        }
        iGun.unloadAttachment(itemStack, attachmentType)
        // Posted right after the change so the validity checks below run against the updated
        // attachment set.
        AttachmentPropertyManager.postChangeEvent(serverPlayer, itemStack)
        // A null current ammo id counts as valid. The !! below cannot throw because isCurrentAmmo
        // requires a non-null baseAmmoData.
        val ammoStillValid = currentAmmoId == null || IAccessorGunData.isValidAmmoId(gunData, itemStack, currentAmmoId)
        val ammoResets = isCurrentAmmo && baseAmmoData!!.resetsOnAttachmentChange()
        // The loaded ammo can't stay: unload it with the attachment still on, then remove the attachment again
        if (!ammoStillValid || ammoResets) {
            iGun.installAttachment(itemStack, attachment)
            AttachmentPropertyManager.postChangeEvent(serverPlayer, itemStack)
            iGun.dropAllAmmo(serverPlayer, itemStack)
            if (iGun.hasBulletInBarrel(itemStack)) {
                iGun.setBulletInBarrel(itemStack, false)
                // gunData is non-null here because both conditions that lead into this branch need
                // a non-null current ammo id.
                if (gunData!!.bolt != Bolt.OPEN_BOLT && !serverPlayer.m_7500_()) {
                    val stack = AmmoItemBuilder.create().setId(currentAmmoId).setCount(1).build()
                    ItemHandlerHelper.giveItemToPlayer(serverPlayer, stack)
                }
            }
            iGun.unloadAttachment(itemStack, attachmentType)
            AttachmentPropertyManager.postChangeEvent(serverPlayer, itemStack)
            // The old ammo has just been unloaded, so the selected ammo id is cleared and
            // ON_SWITCH_AMMO is dispatched.
            GunNbtHelper.setSelectedAmmoId(itemStack, null)
            CancelHandler.dispatch(EntryTrigger.ON_SWITCH_AMMO, PlayerEventContext(serverPlayer))
        }
        // Virtual attachments are never returned. A real one is offered to the inventory through
        // m_36054_, and if that reports false it is passed to m_36176_.
        if (!AttachmentUtil.isVirtual(attachment) && !inventory.m_36054_(attachment)) {
            serverPlayer.m_36176_(attachment, true)
        }
        serverPlayer.f_36095_.m_38946_()
        NetworkHandler.sendToClientPlayer(ServerMessageRefreshRefitScreen(), serverPlayer)
        if (switchToGun) {
            PacketSender.sendToPlayer(ActionPacket(ActionPacket.Action.Draw, 0), serverPlayer)
        }
        // After an under-barrel ejection, the under-barrel switch is dispatched in reverse and the
        // switch to the gun is dispatched.
        if (switchToUnderBarrel) {
            CancelHandler.dispatchReverse(EntryTrigger.ON_SWITCH_TO_UNDER_BARREL, PlayerEventContext(serverPlayer), -1)
            CancelHandler.dispatch(EntryTrigger.ON_SWITCH_TO_GUN, PlayerEventContext(serverPlayer), -1)
        }
        // Null when the removed stack yields no attachment id; a removal reports null as the added
        // id.
        val removedId = IAttachment.getIAttachmentOrNull(attachment)?.getAttachmentId(attachment)?.toString()
        CancelHandler.dispatch(EntryTrigger.ON_CHANGE_ATTACHMENT, AttachmentChangeEvent(serverPlayer, removedId, null), -1)
        return true
    }

    /**
     * Fallback order is the default attachment's grip data, then the gun index's; null if neither
     * has any.
     */
    private fun resolveGripData(itemStack: ItemStack): GunExtraData? {
        var gripData = GunNbtHelper.getGripFromDefaultAttachment(itemStack)
        if (gripData == null) {
            gripData = GunNbtHelper.getGripFromGunIndex(itemStack)
        }
        return gripData
    }

    /**
     * Looks up the under-barrel data registered for this stack's attachment id; null when the
     * stack is not an attachment or has no holder.
     */
    private fun getUnderBarrelData(itemStack: ItemStack): GunExtraData? {
        val iAttachment = IAttachment.getIAttachmentOrNull(itemStack) ?: return null
        val holder = IAccessorAttachmentData.getExtraHolder(iAttachment.getAttachmentId(itemStack))
        return holder?.underBarrel
    }

    /**
     * itemStack is the new attachment and gunItem the gun. forceSwap skips the allowAttachment
     * check. Returns false without changes when gunItem is not a gun or the attachment is refused;
     * otherwise true.
     */
    fun swapAttachment(attachmentType: AttachmentType, itemStack: ItemStack, slotIndex: Int?, gunItem: ItemStack, serverPlayer: ServerPlayer, forceSwap: Boolean = false, inventory: Inventory): Boolean {
        val iGun = IGun.getIGunOrNull(gunItem) ?: return false
        if (forceSwap || iGun.allowAttachment(gunItem, itemStack)) {
            var shouldRefitModels = false
            var switchToUnderBarrel = false
            // Captured before installing; it is reinstalled briefly if ammo has to be unloaded,
            // and returned to the player at the end.
            val oldAttachment = iGun.getAttachment(gunItem, attachmentType)
            if (attachmentType == AttachmentType.GRIP) {
                val currentGrip = GunNbtHelper.getGripExtra(gunItem)
                // Compared against the grip data the new attachment would give, falling back to
                // the gun's own defaults.
                val newGrip = resolveGripDataFor(gunItem, itemStack)
                if (!isSameGripData(currentGrip, newGrip)) {
                    shouldRefitModels = !(currentGrip == null && newGrip == null)
                    if (currentGrip != null) {
                        switchToUnderBarrel = ejectChamberedRound(iGun, gunItem, serverPlayer)
                    }
                }
            }
            val gunIndex = TimelessAPI.getCommonGunIndex(iGun.getGunId(gunItem)).getOrNull()
            val gunData = gunIndex?.gunData
            val currentAmmoId = gunData?.let { IAccessorGunData.getCurrentAmmoId(it, gunItem) }
            val baseAmmoData = gunData?.let { IAccessorGunData.getCurrentBaseAmmo(it, gunItem) }
            val isCurrentAmmo = baseAmmoData != null && currentAmmoId != null && baseAmmoData.ammoId == currentAmmoId
            if (attachmentType == AttachmentType.EXTENDED_MAG) {
                iGun.dropAllAmmo(serverPlayer, gunItem)
                if (gunData != null && iGun.hasBulletInBarrel(gunItem)) {
                    iGun.setBulletInBarrel(gunItem, false)
                    if (gunData.bolt != Bolt.OPEN_BOLT && !serverPlayer.m_7500_()) {
                        val stack = AmmoItemBuilder.create().setId(currentAmmoId).setCount(1).build()
                        ItemHandlerHelper.giveItemToPlayer(serverPlayer, stack)
                    }
                }
            }
            iGun.installAttachment(gunItem, itemStack)
            AttachmentPropertyManager.postChangeEvent(serverPlayer, gunItem)
            // Re-read after installing because the new attachment can change which ammo counts as
            // current. A reset rule on either the old or the new base ammo forces an unload even
            // when the old ammo id is still valid.
            val newCurrentAmmoId = gunData?.let { IAccessorGunData.getCurrentAmmoId(it, gunItem) }
            val newBaseAmmoData = gunData?.let { IAccessorGunData.getCurrentBaseAmmo(it, gunItem) }
            val isNewCurrentAmmo = newBaseAmmoData != null && newCurrentAmmoId != null && newBaseAmmoData.ammoId == newCurrentAmmoId
            val ammoStillValid = currentAmmoId == null || IAccessorGunData.isValidAmmoId(gunData, gunItem, currentAmmoId)
            val needRefitAndEjectOldAmmoKind = isCurrentAmmo && baseAmmoData!!.resetsOnAttachmentChange()
            val needRefitAndEjectNewAmmoKind = isNewCurrentAmmo && newBaseAmmoData!!.resetsOnAttachmentChange()
            // The loaded ammo can't stay: unload it with the old attachment back on, then install the new one again
            if (!ammoStillValid || needRefitAndEjectOldAmmoKind || needRefitAndEjectNewAmmoKind) {
                iGun.installAttachment(gunItem, oldAttachment)
                AttachmentPropertyManager.postChangeEvent(serverPlayer, gunItem)
                iGun.dropAllAmmo(serverPlayer, gunItem)
                if (iGun.hasBulletInBarrel(gunItem)) {
                    iGun.setBulletInBarrel(gunItem, false)
                    // gunData is non-null here because each of the three conditions for this
                    // branch needs ammo data read from it.
                    if (gunData!!.bolt != Bolt.OPEN_BOLT && !serverPlayer.m_7500_()) {
                        val stack = AmmoItemBuilder.create().setId(currentAmmoId).setCount(1).build()
                        ItemHandlerHelper.giveItemToPlayer(serverPlayer, stack)
                    }
                }
                // Puts the new attachment back over the temporarily restored old one, which leaves
                // the gun unloaded.
                iGun.installAttachment(gunItem, itemStack)
                AttachmentPropertyManager.postChangeEvent(serverPlayer, gunItem)
                GunNbtHelper.setSelectedAmmoId(gunItem, null)
                CancelHandler.dispatch(EntryTrigger.ON_SWITCH_AMMO, PlayerEventContext(serverPlayer))
            }
            // With a slot index the old attachment goes into that slot through m_6836_. Otherwise
            // it goes through m_36054_, and m_36176_ is used if that reports false.
            if (!AttachmentUtil.isVirtual(oldAttachment)) {
                if (slotIndex != null) {
                    inventory.m_6836_(slotIndex, oldAttachment)
                } else if (!inventory.m_36054_(oldAttachment)) {
                    serverPlayer.m_36176_(oldAttachment, true)
                }
            }
            serverPlayer.f_36095_.m_38946_()
            NetworkHandler.sendToClientPlayer(ServerMessageRefreshRefitScreen(), serverPlayer)
            if (shouldRefitModels) {
                PacketSender.sendToPlayer(ActionPacket(ActionPacket.Action.Draw, 0), serverPlayer)
            }
            if (switchToUnderBarrel) {
                CancelHandler.dispatchReverse(EntryTrigger.ON_SWITCH_TO_UNDER_BARREL, PlayerEventContext(serverPlayer), -1)
                CancelHandler.dispatch(EntryTrigger.ON_SWITCH_TO_GUN, PlayerEventContext(serverPlayer), -1)
            }
            val removedId = IAttachment.getIAttachmentOrNull(oldAttachment)?.getAttachmentId(oldAttachment)?.toString()
            val addedId = IAttachment.getIAttachmentOrNull(itemStack)?.getAttachmentId(itemStack)?.toString()
            // The added id is null when the new stack yields no attachment id.
            CancelHandler.dispatch(EntryTrigger.ON_CHANGE_ATTACHMENT, AttachmentChangeEvent(serverPlayer, removedId, addedId), -1)
            return true
        }
        return false
    }

    /**
     * Prefers the new attachment's under-barrel data, then the gun's default attachment, then the
     * gun index.
     */
    private fun resolveGripDataFor(gunItem: ItemStack, itemStack: ItemStack): GunExtraData? {
        var gripData = getUnderBarrelData(itemStack)
        if (gripData == null) {
            gripData = GunNbtHelper.getGripFromDefaultAttachment(gunItem)
            if (gripData == null) {
                gripData = GunNbtHelper.getGripFromGunIndex(gunItem)
            }
        }
        return gripData
    }
}

package group.taczexpands.dist

import com.tacz.guns.api.TimelessAPI
import com.tacz.guns.api.entity.IGunOperator
import com.tacz.guns.api.entity.ReloadState
import com.tacz.guns.api.item.attachment.AttachmentType
import com.tacz.guns.api.item.builder.AmmoItemBuilder
import com.tacz.guns.init.ModItems
import com.tacz.guns.network.message.ClientMessagePlayerReloadGun
import com.tacz.guns.network.message.ClientMessageRefitGun
import com.tacz.guns.network.message.ClientMessageUnloadAttachment
import com.tacz.guns.resource.index.CommonAttachmentIndex
import com.tacz.guns.resource.index.CommonGunIndex
import com.tacz.guns.resource.pojo.data.attachment.AttachmentData
import com.tacz.guns.resource.pojo.data.gun.GunData
import group.taczexpands.common.accessor.IAccessorAttachmentData
import group.taczexpands.common.accessor.IAccessorGunData
import com.mafuyu404.taczaddon.common.LiberateAttachment
import net.minecraft.resources.ResourceLocation
import net.minecraftforge.fml.ModContainer
import net.minecraftforge.fml.ModList
import net.minecraft.world.item.ItemStack
import net.minecraftforge.network.NetworkDirection
import net.minecraftforge.network.NetworkEvent
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Assertions.assertTrue

// Ammo switching and the under-barrel grip on the stand-in player; run by the coremod's CoremodTest inside CombatLoader (coremod and mixins applied).
object AmmoUnderBarrelScenarios {
    private val ap = ResourceLocation("tacz", "ap_ammo")
    private val launcher = ResourceLocation("tacz", "m203")
    private val grip = ResourceLocation("tacz", "grip_m203")
    private val gun = ModItems.MODERN_KINETIC_GUN.get()
    private val player get() = CombatScenarios.player
    private fun ctx() = java.util.function.Supplier { NetworkEvent.Context(NetworkDirection.PLAY_TO_SERVER, player) }
    private val fired = mutableListOf<EntryTrigger>()

    // Skills on the held gun (either mode) that note which trigger ran them.
    private class Note(val trigger: EntryTrigger, override val delay: Int? = null) : Action {
        override fun execute(handler: TriggerHandler, context: PlayerEventContext, effect: Effect) { fired += trigger }
    }

    private fun noteTriggers(vararg triggers: EntryTrigger) {
        CancelHandler.reload()
        fired.clear()
        for (t in triggers) CancelHandler.register(TriggerHandler(SkillConfig(t.name, t.name, guns = listOf("tacz:test_launcher", "tacz:m203"), actions = listOf(Note(t)))))
    }

    private fun setAmmoType(index: Int) = SetAmmoType(index = index).execute(TriggerHandler(SkillConfig("set", EntryTrigger.ON_ACTION_1.name)), PlayerEventContext(player))

    private fun holdGun(condition: SwitchAmmoCondition): ItemStack {
        val inv = player.m_150109_()
        for (i in 0 until inv.m_6643_()) inv.m_6836_(i, ItemStack.f_41583_)
        return CombatScenarios.holdGun(gunSetup = {
            it.setAmmoAmount(30)
            it.allowAttachments.addAll(listOf(AttachmentType.GRIP, AttachmentType.EXTENDED_MAG))
            IAccessorGunData.getExtraHolder(it)!!.extraAmmo.add(AmmoEntry(ap, false))
            IAccessorGunData.getExtraHolder(it)!!.switchAmmoCondition = condition
        }) {}
    }

    @JvmStatic
    fun switchRulesAndRefusals() {
        var stack = holdGun(SwitchAmmoCondition.NONE)
        noteTriggers(EntryTrigger.ON_SWITCH_AMMO)
        gun.setCurrentAmmoCount(stack, 10)
        AmmoSwitchHandler.trySwitchAmmo(player, ap)
        assertNull(GunNbtHelper.getSelectedAmmoId(stack), "no ap ammo carried")
        val creativeBox = ItemStack(ModItems.AMMO_BOX.get()).also { ModItems.AMMO_BOX.get().setAmmoId(it, ap); it.getOrCreateTag().putBoolean("Creative", true) }
        player.m_150109_().m_36054_(creativeBox)
        AmmoSwitchHandler.trySwitchAmmo(player, ResourceLocation("tacz", "unknown"))
        assertNull(GunNbtHelper.getSelectedAmmoId(stack), "ammo the gun does not take")
        AmmoSwitchHandler.onPacketReceived(AmmoTypeMessage(ap), ctx())
        assertEquals(ap, GunNbtHelper.getSelectedAmmoId(stack))
        assertEquals(listOf(EntryTrigger.ON_SWITCH_AMMO), fired)
        assertEquals(0, gun.getCurrentAmmoCount(stack), "magazine unloaded")
        assertTrue(ModItems.AMMO.get().isAmmoOfGun(stack, AmmoItemBuilder.create().setId(ap).build()), "TaCZ reloads the chosen ammo")
        (IGunOperator.fromLivingEntity(player) as IGunOperator.State).reloadState.stateType = ReloadState.StateType.EMPTY_RELOAD_FEEDING
        AmmoSwitchHandler.trySwitchAmmo(player, ResourceLocation("tacz", "test_ammo"))
        assertEquals(ap, GunNbtHelper.getSelectedAmmoId(stack), "refused while reloading")
        (IGunOperator.fromLivingEntity(player) as IGunOperator.State).reloadState.stateType = ReloadState.StateType.NOT_RELOADING
        setAmmoType(0)
        assertNull(GunNbtHelper.getSelectedAmmoId(stack), "index 0, the gun's own ammo, clears the choice")
        setAmmoType(1)
        assertEquals(ap, GunNbtHelper.getSelectedAmmoId(stack), "index 1 is the first extra ammo")

        for ((condition, count, switched) in listOf(Triple(SwitchAmmoCondition.NOT_FULL, 30, false), Triple(SwitchAmmoCondition.NOT_FULL, 29, true),
            Triple(SwitchAmmoCondition.EMPTY, 1, false), Triple(SwitchAmmoCondition.EMPTY, 0, true))) {
            stack = holdGun(condition)
            player.m_150109_().m_36054_(AmmoItemBuilder.create().setId(ap).setCount(5).build())
            gun.setCurrentAmmoCount(stack, count)
            AmmoSwitchHandler.trySwitchAmmo(player, ap)
            assertEquals(if (switched) ap else null, GunNbtHelper.getSelectedAmmoId(stack), "$condition with $count rounds")
        }
    }

    @JvmStatic
    fun reloadFromAmmoBox() {
        val stack = holdGun(SwitchAmmoCondition.NONE)
        val box = ModItems.AMMO_BOX.get()
        val inventory = player.m_150109_()
        inventory.m_6836_(1, ItemStack(box).also { box.setAmmoId(it, ResourceLocation("tacz", "test_ammo")); box.setAmmoCount(it, 50) })
        inventory.m_6836_(2, ItemStack(box).also { box.setAmmoId(it, ap); box.setAmmoCount(it, 20) })
        AmmoSwitchHandler.trySwitchAmmo(player, ap)
        assertEquals(ap, GunNbtHelper.getSelectedAmmoId(stack), "ap carried only in a box")
        ClientMessagePlayerReloadGun.handle(ClientMessagePlayerReloadGun(), ctx())
        CombatScenarios.tick(ClientMessagePlayerReloadGun.TICKS)
        assertEquals(20, gun.getCurrentAmmoCount(stack), "loaded from the ap box")
        assertEquals(listOf(50, 0), listOf(1, 2).map { box.getAmmoCount(inventory.m_8020_(it)) }, "the gun's own ammo box is not used")
    }

    @JvmStatic
    fun underBarrelGripSwapAndModes() {
        val stack = holdGun(SwitchAmmoCondition.NONE)
        TimelessAPI.GUNS[launcher] = CommonGunIndex(GunData().also { it.setAmmoId(ResourceLocation("tacz", "40mm")) }, "launcher")
        val data = AttachmentData()
        IAccessorAttachmentData.getExtraHolder(data)!!.underBarrel = GunExtraData(launcher, "tacz", "", false, 0f)
        TimelessAPI.ATTACHMENTS[grip] = CommonAttachmentIndex(AttachmentType.GRIP, data)
        val gripStack = ItemStack(ModItems.ATTACHMENT.get()).also { ModItems.ATTACHMENT.get().setAttachmentId(it, grip) }
        val inventory = player.m_150109_()
        inventory.m_6836_(5, gripStack)
        gun.setCurrentAmmoCount(stack, 7)
        noteTriggers(EntryTrigger.ON_CHANGE_ATTACHMENT, EntryTrigger.ON_SWITCH_TO_UNDER_BARREL, EntryTrigger.ON_SWITCH_TO_GUN)
        val key = { GunActionPacketHandler.handle(GunActionPacket(GunActionPacket.Action.SWITCH_UNDERBARREL), ctx()) }

        ClientMessageRefitGun.handle(ClientMessageRefitGun(5, inventory.f_35977_, AttachmentType.GRIP), ctx())
        assertEquals(launcher, GunNbtHelper.getGripExtra(stack)?.gunId)
        assertTrue(inventory.m_8020_(5).m_41619_(), "the grip went onto the gun")

        key()
        assertEquals(launcher, gun.getGunId(stack), "TaCZ sees the under-barrel weapon")
        gun.setCurrentAmmoCount(stack, 1)
        key()
        assertEquals(ResourceLocation("tacz", "test_launcher"), gun.getGunId(stack))
        assertEquals(7, gun.getCurrentAmmoCount(stack), "each mode keeps its own magazine")

        key()
        ClientMessageUnloadAttachment.handle(ClientMessageUnloadAttachment(inventory.f_35977_, AttachmentType.GRIP), ctx())
        assertNull(GunNbtHelper.getGripExtra(stack))
        assertEquals(false, GunNbtHelper.isUsingUnderBarrel(stack), "back to the gun")
        assertTrue((0 until inventory.m_6643_()).any { IAccessorAttachmentData.getExtraHolder(ModItems.ATTACHMENT.get().getAttachmentId(inventory.m_8020_(it))) != null }, "the grip came back")
        val change = EntryTrigger.ON_CHANGE_ATTACHMENT
        assertEquals(listOf(change, EntryTrigger.ON_SWITCH_TO_UNDER_BARREL, EntryTrigger.ON_SWITCH_TO_GUN, EntryTrigger.ON_SWITCH_TO_UNDER_BARREL, EntryTrigger.ON_SWITCH_TO_GUN, change), fired)

        val mag = ResourceLocation("tacz", "extended_mag_1")
        TimelessAPI.ATTACHMENTS[mag] = CommonAttachmentIndex(AttachmentType.EXTENDED_MAG, AttachmentData())
        inventory.m_6836_(6, ItemStack(ModItems.ATTACHMENT.get()).also { ModItems.ATTACHMENT.get().setAttachmentId(it, mag) })
        assertEquals(7, gun.getCurrentAmmoCount(stack))
        ClientMessageRefitGun.handle(ClientMessageRefitGun(6, inventory.f_35977_, AttachmentType.EXTENDED_MAG), ctx())
        assertEquals(mag, gun.getAttachmentId(stack, AttachmentType.EXTENDED_MAG))
        assertEquals(0, gun.getCurrentAmmoCount(stack), "a magazine change unloads")

        // With TaCZ Addon a liberated player's refit takes the attachment from the addon's virtual inventory; without it, never
        LiberateAttachment.LIBERATED.add(player)
        LiberateAttachment.useVirtualInventory(inventory).m_6836_(7, ItemStack(ModItems.ATTACHMENT.get()).also { ModItems.ATTACHMENT.get().setAttachmentId(it, grip) })
        ClientMessageRefitGun.handle(ClientMessageRefitGun(7, inventory.f_35977_, AttachmentType.GRIP), ctx())
        assertNull(GunNbtHelper.getGripExtra(stack))
        ModList.get().add(ModContainer("taczaddon", "TaCZ Addon", "1"))
        try {
            ClientMessageRefitGun.handle(ClientMessageRefitGun(7, inventory.f_35977_, AttachmentType.GRIP), ctx())
            assertEquals(launcher, GunNbtHelper.getGripExtra(stack)?.gunId)
        } finally {
            ModList.get().getMods().removeIf { it.modId == "taczaddon" }
            LiberateAttachment.LIBERATED.clear()
        }
    }
}

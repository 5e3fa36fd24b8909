package group.taczexpands.dist

import com.tacz.guns.api.DefaultAssets
import com.tacz.guns.api.TimelessAPI
import com.tacz.guns.api.item.IGun
import com.tacz.guns.api.item.attachment.AttachmentType
import com.tacz.guns.api.item.nbt.AttachmentItemDataAccessor
import com.tacz.guns.init.ModItems
import com.tacz.guns.item.ModernKineticGunItem
import com.tacz.guns.resource.index.CommonGunIndex
import com.tacz.guns.resource.pojo.data.gun.InaccuracyType

import group.taczexpands.common.accessor.IAccessorAttachmentData
import group.taczexpands.common.accessor.IAccessorGunData

import java.util.Objects

import kotlin.jvm.optionals.getOrNull

import net.minecraft.nbt.CompoundTag
import net.minecraft.resources.ResourceLocation
import net.minecraft.world.entity.LivingEntity
import net.minecraft.world.item.ItemStack

object GunNbtHelper {
    private val strings = initStrings()

    private val GUN_UUID: String = strings[8]

    fun getTag(stack: ItemStack): CompoundTag? = NbtAccessor.read(stack.m_41784_(), NbtKeys.dataTag())
    fun getOrCreateTag(stack: ItemStack): CompoundTag = NbtAccessor.readOrCreate(stack.m_41784_(), NbtKeys.dataTag()) { newEmptyTag() }!!

    fun getNestedTag(tag: CompoundTag): CompoundTag? = NbtAccessor.read(tag, NbtKeys.dataTag())

    fun isEnforcingSimpleLocking(stack: ItemStack): Boolean = NbtAccessor.read(getTag(stack), NbtKeys.enforcingSimpleLocking())

    fun setEnforcingSimpleLocking(stack: ItemStack, value: Boolean) = NbtAccessor.write(getOrCreateTag(stack), NbtKeys.enforcingSimpleLocking(), value)

    fun isLaserOn(stack: ItemStack): Boolean = NbtAccessor.read(getTag(stack), NbtKeys.laser())

    fun setLaserOn(stack: ItemStack, value: Boolean) = NbtAccessor.write(getOrCreateTag(stack), NbtKeys.laser(), value)

    fun isFlashlightOn(stack: ItemStack): Boolean = NbtAccessor.read(getTag(stack), NbtKeys.flashlight())

    fun setFlashlightOn(stack: ItemStack, value: Boolean) = NbtAccessor.write(getOrCreateTag(stack), NbtKeys.flashlight(), value)

    fun getNightVision(stack: ItemStack): Boolean? = NbtAccessor.read(getTag(stack), NbtKeys.nightVision())

    fun getThermalImaging(stack: ItemStack): Boolean? = NbtAccessor.read(getTag(stack), NbtKeys.thermalImaging())

    fun getMonochrome(stack: ItemStack): Boolean? = NbtAccessor.read(getTag(stack), NbtKeys.monochrome())

    fun setMonochrome(stack: ItemStack, value: Boolean?) = NbtAccessor.write(getOrCreateTag(stack), NbtKeys.monochrome(), value)

    fun setNightVision(stack: ItemStack, value: Boolean?) = NbtAccessor.write(getOrCreateTag(stack), NbtKeys.nightVision(), value)

    fun setThermalImaging(stack: ItemStack, value: Boolean?) = NbtAccessor.write(getOrCreateTag(stack), NbtKeys.thermalImaging(), value)

    fun getFlightProfileType(stack: ItemStack): Int? = NbtAccessor.read(getTag(stack), NbtKeys.flightProfileType())

    fun getBulletAmount(stack: ItemStack): Int = NbtAccessor.read(getTag(stack), NbtKeys.bulletAmount())

    fun setBulletAmount(stack: ItemStack, value: Int) = NbtAccessor.write(getOrCreateTag(stack), NbtKeys.bulletAmount(), value)

    fun getDurabilityDamage(stack: ItemStack): Int = NbtAccessor.read(getTag(stack), NbtKeys.durabilityDamage())

    fun setDurabilityDamage(stack: ItemStack, value: Int) = NbtAccessor.write(getOrCreateTag(stack), NbtKeys.durabilityDamage(), value)

    fun getTexture(stack: ItemStack): String? = NbtAccessor.read(getTag(stack), NbtKeys.texture())

    fun setTexture(stack: ItemStack, value: String) = NbtAccessor.write(getOrCreateTag(stack), NbtKeys.texture(), value)

    fun setRpmModifier(stack: ItemStack, value: Float) = NbtAccessor.write(getOrCreateTag(stack), NbtKeys.rpmModifier(), value)

    fun setReloadTimeModifier(stack: ItemStack, value: Float) = NbtAccessor.write(getOrCreateTag(stack), NbtKeys.reloadTimeModifier(), value)

    fun setAimTimeModifier(stack: ItemStack, value: Float) = NbtAccessor.write(getOrCreateTag(stack), NbtKeys.aimTimeModifier(), value)

    fun setDrawTimeModifier(stack: ItemStack, value: Float) = NbtAccessor.write(getOrCreateTag(stack), NbtKeys.drawTimeModifier(), value)

    fun setBoltTimeModifier(stack: ItemStack, value: Float) = NbtAccessor.write(getOrCreateTag(stack), NbtKeys.boltTimeModifier(), value)

    // A negative value clears the entry instead of storing it
    fun setFlightProfileType(stack: ItemStack, value: Int) {
        val tag = getOrCreateTag(stack)
        if (value >= 0) {
            NbtAccessor.write(tag, NbtKeys.flightProfileType(), value)
        } else {
            NbtAccessor.remove(tag, NbtKeys.flightProfileType())
        }
    }

    fun getBuiltInAttachmentId(stack: ItemStack, type: AttachmentType): ResourceLocation {
        if (IGun.getIGunOrNull(stack) == null) {
            return DefaultAssets.EMPTY_ATTACHMENT_ID
        }
        val gunId = resolveGunId(stack)
        val index = TimelessAPI.getCommonGunIndex(gunId).orElse(null)
        if (index != null) {
            val attachments = index.gunData.builtInAttachments
            if (attachments.containsKey(type)) {
                return attachments[type]!!
            }
        }
        return DefaultAssets.EMPTY_ATTACHMENT_ID
    }

    fun getEntityTag(entity: LivingEntity?): CompoundTag? {
        if (entity == null) return null
        return EventBus.INSTANCE.getPlayerExtraData(entity)
    }

    fun getRpmModifier(entity: LivingEntity?, stack: ItemStack): Float = NbtAccessor.read(getEntityTag(entity), NbtKeys.rpmModifier()) * NbtAccessor.read(getTag(stack), NbtKeys.rpmModifier())

    fun getReloadTimeModifier(entity: LivingEntity?, stack: ItemStack): Float = NbtAccessor.read(getEntityTag(entity), NbtKeys.reloadTimeModifier()) * NbtAccessor.read(getTag(stack), NbtKeys.reloadTimeModifier())

    fun getBoltTimeModifier(entity: LivingEntity?, tag: CompoundTag): Float = NbtAccessor.read(getEntityTag(entity), NbtKeys.boltTimeModifier()) * NbtAccessor.read(getNestedTag(tag), NbtKeys.boltTimeModifier())

    fun getBoltTimeModifier(entity: LivingEntity?, stack: ItemStack): Float = NbtAccessor.read(getEntityTag(entity), NbtKeys.boltTimeModifier()) * NbtAccessor.read(getTag(stack), NbtKeys.boltTimeModifier())

    fun getDrawTimeModifier(entity: LivingEntity?, tag: CompoundTag): Float = NbtAccessor.read(getEntityTag(entity), NbtKeys.drawTimeModifier()) * NbtAccessor.read(getNestedTag(tag), NbtKeys.drawTimeModifier())

    fun getDrawTimeModifier(entity: LivingEntity?, stack: ItemStack): Float = NbtAccessor.read(getEntityTag(entity), NbtKeys.drawTimeModifier()) * NbtAccessor.read(getTag(stack), NbtKeys.drawTimeModifier())

    fun getAimTimeModifier(entity: LivingEntity?, tag: CompoundTag): Float = NbtAccessor.read(getEntityTag(entity), NbtKeys.aimTimeModifier()) * NbtAccessor.read(getNestedTag(tag), NbtKeys.aimTimeModifier())

    fun getAimTimeModifier(entity: LivingEntity?, stack: ItemStack): Float = NbtAccessor.read(getEntityTag(entity), NbtKeys.aimTimeModifier()) * NbtAccessor.read(getTag(stack), NbtKeys.aimTimeModifier())

    fun getReloadTimeModifier(entity: LivingEntity?, tag: CompoundTag): Float = NbtAccessor.read(getEntityTag(entity), NbtKeys.reloadTimeModifier()) * NbtAccessor.read(getNestedTag(tag), NbtKeys.reloadTimeModifier())

    fun getRecoilModifier(entity: LivingEntity?, stack: ItemStack, type: InaccuracyType?): Float {
        val key = NbtKeys.recoilModifier(type)
        val fallbackKey = NbtKeys.recoilModifier(null)
        val stackTag = getTag(stack)
        val stackValue = if (NbtAccessor.has(stackTag, key)) NbtAccessor.read(stackTag, key) as Float else NbtAccessor.read(stackTag, fallbackKey) as Float
        val entityTag = getEntityTag(entity)
        val entityValue = if (NbtAccessor.has(entityTag, key)) NbtAccessor.read(entityTag, key) as Float else NbtAccessor.read(entityTag, fallbackKey) as Float
        return stackValue * entityValue
    }

    fun getSpreadModifier(entity: LivingEntity?, stack: ItemStack, type: InaccuracyType?): Float {
        val key = NbtKeys.spreadModifier(type)
        val fallbackKey = NbtKeys.spreadModifier(null)
        val stackTag = getTag(stack)
        val stackValue = if (NbtAccessor.has(stackTag, key)) NbtAccessor.read(stackTag, key) as Float else NbtAccessor.read(stackTag, fallbackKey) as Float
        val entityTag = getEntityTag(entity)
        val entityValue = if (NbtAccessor.has(entityTag, key)) NbtAccessor.read(entityTag, key) as Float else NbtAccessor.read(entityTag, fallbackKey) as Float
        return stackValue * entityValue
    }

    fun setRecoilModifier(stack: ItemStack, type: InaccuracyType?, value: Float) = NbtAccessor.write(getOrCreateTag(stack), NbtKeys.recoilModifier(type), value)

    fun setSpreadModifier(stack: ItemStack, type: InaccuracyType?, value: Float) = NbtAccessor.write(getOrCreateTag(stack), NbtKeys.spreadModifier(type), value)

    fun resolveGunId(stack: ItemStack): ResourceLocation {
        val tag = stack.m_41784_()
        if (tag.m_128425_(strings[3], 8)) {
            val id = tag.m_128461_(strings[4])
            return Objects.requireNonNullElse(ResourceLocation.m_135820_(id), DefaultAssets.EMPTY_GUN_ID)
        }
        return DefaultAssets.EMPTY_GUN_ID
    }

    fun getDisplayIdIfAllowed(stack: ItemStack): ResourceLocation? {
        val extra = getGripExtra(stack)

        if (extra != null && !isUsingUnderBarrel(stack)) {
            return getGunDisplayId(stack)
        } else {
            return null
        }
    }

    fun getGripExtra(stack: ItemStack): GunExtraData? {
        val attachment = getGripFromAttachment(stack)
        if (attachment != null) return attachment

        val defaultAttachment = getGripFromDefaultAttachment(stack)
        return defaultAttachment ?: getGripFromGunIndex(stack)
    }

    val gunUuid: String get() = GUN_UUID

    private fun getGunDisplayId(stack: ItemStack): ResourceLocation {
        val tag = stack.m_41784_()
        if (tag.m_128425_(strings[5], 8)) {
            val str = tag.m_128461_(strings[6])
            val resLoc = ResourceLocation.m_135820_(str)

            if (resLoc != null) {
                return resLoc
            }
        }

        return DefaultAssets.DEFAULT_GUN_DISPLAY_ID
    }

    private fun newEmptyTag(): CompoundTag = CompoundTag()

    private fun applyConsumer(consumer: (CommonGunIndex) -> Unit, index: CommonGunIndex): Unit = consumer(index)

    private fun invokeBooleanFunction(function: (CommonGunIndex) -> Boolean, index: CommonGunIndex): Boolean =
        function(index)

    fun getOrCreateAttachmentTag(stack: ItemStack): CompoundTag {
        return NbtAccessor.readOrCreate(getOrCreateTag(stack), NbtKeys.underBarrelData()) { createDefaultGunTag(stack) }!!
    }

    // New tags start with the first fire mode of the under-barrel gun
    private fun createDefaultGunTag(stack: ItemStack): CompoundTag {
        val tag = CompoundTag()
        val indexOpt = TimelessAPI.getCommonGunIndex(getGripExtra(stack)?.gunId)
        val consumer: (CommonGunIndex) -> Unit = { index -> writeDefaultFireMode(tag, index) }
        indexOpt.ifPresent { index ->
            applyConsumer(consumer, index)
        }
        return tag
    }

    private fun isAttachmentAllowed(type: AttachmentType, index: CommonGunIndex): Boolean {
        val allowed = index.gunData.allowAttachments
        if (allowed == null) {
            return false
        }
        return allowed.contains(type)
    }

    fun canAttach(stack: ItemStack, type: AttachmentType): Boolean {
        if (type.name == strings[2]) {
            return true
        }
        if (IGun.getIGunOrNull(stack) != null) {
            val optional = TimelessAPI.getCommonGunIndex(resolveGunId(stack))
            val function: (CommonGunIndex) -> Boolean = { index ->
                isAttachmentAllowed(
                    type,
                    index
                )
            }
            return optional.map { index ->
                invokeBooleanFunction(function, index)
            }.orElse(false)
        }
        return false
    }

    private fun writeDefaultFireMode(tag: CompoundTag, index: CommonGunIndex) {
        val defaultMode = index.gunData.fireModeSet[0]
        val encoded = defaultMode.name
        tag.m_128359_(strings[7], encoded)
    }

    fun clearAttachmentTag(stack: ItemStack) {
        val tag = getOrCreateTag(stack)
        if (NbtAccessor.has(tag, NbtKeys.underBarrelData())) {
            NbtAccessor.remove(tag, NbtKeys.underBarrelData())
        }
    }

    fun getAttachmentTag(stack: ItemStack): CompoundTag? = NbtAccessor.read(getOrCreateTag(stack), NbtKeys.underBarrelData())

    fun getAttachmentDataTag(stack: ItemStack, type: AttachmentType): CompoundTag? {
        if (!canAttach(stack, type)) {
            return null
        }

        val dataRoot = stack.m_41784_()
        val attachmentKey = "Attachment" + type.name

        if (dataRoot.m_128425_(attachmentKey, 10)) {
            val attachmentCompound = dataRoot.m_128469_(attachmentKey)
            if (attachmentCompound.m_128425_(strings[0], 10)) {
                return attachmentCompound.m_128469_(strings[1])
            }
        }
        return null
    }

    fun getSelectedAmmoId(stack: ItemStack): ResourceLocation? {
        if (!isUsingUnderBarrel(stack)) {
            val tag = getTag(stack) ?: return null
            return NbtAccessor.read(tag, NbtKeys.selectedAmmoId())
        }
        val tag = getAttachmentTag(stack) ?: return null
        return NbtAccessor.read(tag, NbtKeys.selectedAmmoId())
    }

    fun isUsingUnderBarrel(stack: ItemStack): Boolean = NbtAccessor.read(getTag(stack), NbtKeys.usingUnderBarrel())

    fun setUsingUnderBarrel(stack: ItemStack, value: Boolean) = NbtAccessor.write(getOrCreateTag(stack), NbtKeys.usingUnderBarrel(), value)

    fun setSelectedAmmoId(stack: ItemStack, id: ResourceLocation?) {
        if (!isUsingUnderBarrel(stack)) {
            val tag = getOrCreateTag(stack)
            NbtAccessor.write(tag, NbtKeys.selectedAmmoId(), id)
        } else {
            val tag = getOrCreateAttachmentTag(stack)
            NbtAccessor.write(tag, NbtKeys.selectedAmmoId(), id)
        }
    }

    fun getGripFromAttachment(stack: ItemStack): GunExtraData? {
        val gunItem: ModernKineticGunItem = ModItems.MODERN_KINETIC_GUN.get()
        if (stack.m_41720_() != gunItem) {
            return null
        }
        val attachId = getAttachmentId(stack, AttachmentType.GRIP)
        if (attachId == DefaultAssets.EMPTY_ATTACHMENT_ID) {
            return null
        }
        val index = TimelessAPI.getCommonAttachmentIndex(attachId).getOrNull()
        if (index == null) {
            return null
        }
        val holder = index.data.let {
            IAccessorAttachmentData.getExtraHolder(it)
        }
        if (holder == null) {
            return null
        }
        return holder.underBarrel
    }

    fun getAttachmentId(stack: ItemStack, type: AttachmentType): ResourceLocation {
        val tag = getAttachmentDataTag(stack, type)
        if (tag != null) {
            return AttachmentItemDataAccessor.getAttachmentIdFromTag(tag)
        }
        return DefaultAssets.EMPTY_ATTACHMENT_ID
    }

    fun getGripFromGunIndex(stack: ItemStack): GunExtraData? {
        val gunItem: ModernKineticGunItem = ModItems.MODERN_KINETIC_GUN.get()
        if (stack.m_41720_() != gunItem) {
            return null
        }
        val gunId = resolveGunId(stack)
        val index = TimelessAPI.getCommonGunIndex(gunId).getOrNull()
        if (index == null) {
            return null
        }
        return index.gunData.let {
            IAccessorGunData.getExtraHolder(it)?.underBarrel
        }
    }

    fun getGripFromDefaultAttachment(stack: ItemStack): GunExtraData? {
        val gunItem: ModernKineticGunItem = ModItems.MODERN_KINETIC_GUN.get()
        if (stack.m_41720_() != gunItem) {
            return null
        }
        val attachId = getBuiltInAttachmentId(stack, AttachmentType.GRIP)
        if (attachId == DefaultAssets.EMPTY_ATTACHMENT_ID) {
            return null
        }
        val index = TimelessAPI.getCommonAttachmentIndex(attachId).getOrNull()
        if (index == null) {
            return null
        }
        val holder = index.data.let {
            IAccessorAttachmentData.getExtraHolder(it)
        }
        if (holder == null) {
            return null
        }
        return holder.underBarrel
    }

    private fun initStrings(): Array<String> = arrayOf(StringDecryptor.decrypt("vxslHDn75iwcCQwiE6dESw==", longArrayOf(5930178721871277998L, -7218862177294740953L)), StringDecryptor.decrypt("3RQ45KyLM0Mq/tnFU+gg1A==", longArrayOf(-9071894716529086143L, 4449422057915335794L)), StringDecryptor.decrypt("44p4ph7cT8xRp85Q8V0fqw==", longArrayOf(5084395025309699370L, -6499926770169030571L)), StringDecryptor.decrypt("hAfqxEt7FUAS5tZB8TpDkA==", longArrayOf(-4607489302416599847L, 655863958955000730L)), StringDecryptor.decrypt("ajdbskwJ5Z0lEl5mWK7qMQ==", longArrayOf(7280627222567139195L, -5819395994455746623L)), StringDecryptor.decrypt("2+K14orNJWIRuaoHFK+WzQ==", longArrayOf(-3677899854545323184L, -7444943614145858190L)), StringDecryptor.decrypt("qnHA4TYw3ZOQKq6Jy0Vgmw==", longArrayOf(-4286009195553802352L, -5267325154719709817L)), StringDecryptor.decrypt("Yc7VKiQPaCMBE2xBXPpqfA==", longArrayOf(-8628980610057117385L, 8230374181868816048L)), StringDecryptor.decrypt("w7iSWh/SIHeW1nDBMyw82g==", longArrayOf(-1339412887782668088L, -2716758563719165241L)))
}

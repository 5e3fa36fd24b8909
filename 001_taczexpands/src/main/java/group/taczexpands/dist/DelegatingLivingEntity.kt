package group.taczexpands.dist

import net.minecraft.nbt.CompoundTag
import net.minecraft.network.syncher.EntityDataAccessor
import net.minecraft.network.syncher.EntityDataSerializers
import net.minecraft.network.syncher.SynchedEntityData
import net.minecraft.world.damagesource.DamageSource
import net.minecraft.world.entity.EntityDimensions
import net.minecraft.world.entity.EntityType
import net.minecraft.world.entity.EquipmentSlot
import net.minecraft.world.entity.HumanoidArm
import net.minecraft.world.entity.LivingEntity
import net.minecraft.world.entity.Pose
import net.minecraft.world.item.ItemStack
import net.minecraft.world.level.Level
import net.minecraft.world.phys.Vec3

class DelegatingLivingEntity(type: EntityType<DelegatingLivingEntity>, level: Level) :
    LivingEntity(type, level) {
    companion object {
        private val strings: Array<String> = arrayOf(
            StringDecryptor.decrypt("mVuMSeoXXDQfJns0wxrQJA==", longArrayOf(6504172782899413925L, -2184027571146016053L)),
            StringDecryptor.decrypt("a/bgJJnkjeI6pY5W85Mqnw==", longArrayOf(-8943908712869682417L, -5596180825943954138L)),
            StringDecryptor.decrypt("6VFcdoTat2YzVm8YSiieCA==", longArrayOf(-7231353288065743180L, -8916505403098994380L)),
            StringDecryptor.decrypt("r/rJyFkCOCf/0vhLWYIBHg==", longArrayOf(-823901500938770211L, -8441557955540924607L)),
            StringDecryptor.decrypt("j7g/xVjoelr+q6uBwBzaIA==", longArrayOf(5949036898509383353L, -3337728942471757477L)),
            StringDecryptor.decrypt(
                "Z3lR0+3O2bWmC2IfKTNgEF6cPTbC+BR96rdeT2Gto/I=",
                longArrayOf(-3370232484582713724L, -1271792194702198735L)
            ),
            StringDecryptor.decrypt("y/oR5dVBm7/xEVhgpb5v9A==", longArrayOf(4830924419932124181L, 7478140085916175273L)),
            StringDecryptor.decrypt("+sQwv/uh8/44Ijlxignp5w==", longArrayOf(-8512151954576735058L, -833688138037845967L)),
            StringDecryptor.decrypt("4nU5/KF9ctbgfHtGTWkmdg==", longArrayOf(6253549218648163224L, -3777978058653640809L)),
            StringDecryptor.decrypt("xeQI7UWAJnohOubTyTtV/w==", longArrayOf(6920846643762911168L, -7656482074225225953L)),
            StringDecryptor.decrypt("bmXj15BF9DH77s9BvfECVA==", longArrayOf(-3542854469101425995L, 8568608523116308532L)),
            StringDecryptor.decrypt("9ITA+amFmq7l/0uVeKuajQ==", longArrayOf(-8461963575413045754L, 7034772181618006023L)),
            StringDecryptor.decrypt("syUwHmi7tf7MPkND0FRjkQ==", longArrayOf(-2835989362687656694L, 5354122383534170551L)),
            StringDecryptor.decrypt("nBZQHzzhBqV6EihY044P/w==", longArrayOf(-4443200036395154795L, 5036347296424851378L))
        )

        val RENDER_DATA_ACCESSOR: EntityDataAccessor<CompoundTag> =
            SynchedEntityData.m_135353_(DelegatingLivingEntity::class.java, EntityDataSerializers.f_135042_)

        var clientRemoveDelegate: ((DelegatingLivingEntity) -> Unit)? = null
        var clientDeathDelegate: ((DelegatingLivingEntity) -> Unit)? = null
        var serverRemoveDelegate: ((DelegatingLivingEntity) -> Unit)? = null
        var clientTickDelegate: ((DelegatingLivingEntity) -> Unit)? = null
        var serverDeathDelegate: ((DelegatingLivingEntity) -> Unit)? = null
        var serverTickDelegate: ((DelegatingLivingEntity) -> Unit)? = null
    }

    init {
        f_19794_ = true
        m_20242_(true)
        m_20331_(true)
    }

    constructor(
        level: Level,
        pos: Vec3,
        yRot: Float,
        xRot: Float,
        modelID: String,
        textureID: String,
        animationID: String,
        animationName: String,
        animationDelay: Int,
        deathAnimationName: String?
    ) : this(ModEntities.delegatingLivingEntityType().get(), level) {
        m_146884_(pos)
        m_19915_(yRot, xRot)
        setRenderData(CompoundTag().apply {
            m_128359_(strings[0], modelID)
            m_128359_(strings[1], textureID)
            m_128359_(strings[2], animationID)
            m_128359_(strings[3], animationName)
            m_128405_(strings[4], animationDelay)
            if (deathAnimationName != null) {
                m_128359_(strings[5], deathAnimationName)
            }
        })
        m_6210_()
    }

    val renderData: CompoundTag get() = f_19804_.m_135370_(RENDER_DATA_ACCESSOR)

    fun setRenderData(data: CompoundTag) {
        f_19804_.m_276349_(RENDER_DATA_ACCESSOR, data, true)
    }

    override fun m_8119_() {
        super.m_8119_()
        if (m_9236_().f_46443_) {
            clientTickDelegate?.invoke(this)
        } else {
            // Without a server tick handler the entity discards itself.
            serverTickDelegate?.invoke(this) ?: m_146870_()
        }
    }

    override fun m_6153_() {
        super.m_6153_()
        if (m_9236_().f_46443_) {
            clientDeathDelegate?.invoke(this)
        } else {
            serverDeathDelegate?.invoke(this)
        }
    }

    override fun onRemovedFromWorld() {
        super.onRemovedFromWorld()
        if (m_9236_().f_46443_) {
            clientRemoveDelegate?.invoke(this)
        } else {
            serverRemoveDelegate?.invoke(this)
        }
    }

    override fun m_6087_(): Boolean {
        return this.renderData.m_128441_(strings[10])
    }

    override fun m_6168_(): Iterable<ItemStack> {
        return emptyList()
    }

    override fun m_8061_(slot: EquipmentSlot, stack: ItemStack) {

    }

    override fun m_5737_(): HumanoidArm {
        return HumanoidArm.RIGHT
    }

    override fun m_6844_(slot: EquipmentSlot): ItemStack {
        return ItemStack.f_41583_
    }

    override fun m_7378_(compound: CompoundTag) {
        // 10 is the compound tag type
        if (compound.m_128425_(strings[11], 10)) {
            setRenderData(compound.m_128469_(strings[12]))
        }
    }

    override fun m_7380_(compound: CompoundTag) {
        compound.m_128365_(strings[13], renderData)
    }

    override fun m_8097_() {
        super.m_8097_()
        f_19804_.m_135372_(RENDER_DATA_ACCESSOR, CompoundTag())
    }

    override fun m_6094_(): Boolean {
        return false
    }

    override fun m_6972_(pose: Pose): EntityDimensions {
        return if (this.renderData.m_128441_(strings[6]) && this.renderData.m_128441_(strings[7])) {
            EntityDimensions.m_20395_(this.renderData.m_128457_(strings[8]), this.renderData.m_128457_(strings[9]))
        } else { super.m_6972_(pose) }
    }

    override fun m_5829_(): Boolean {
        return false
    }

    override fun m_6051_(): Boolean {
        return false
    }

    override fun m_7350_(key: EntityDataAccessor<*>) {
        super.m_7350_(key)
        if (RENDER_DATA_ACCESSOR == key) {
            this.m_6210_()
        }
    }

    override fun m_6673_(pSource: DamageSource): Boolean {
        if (m_20147_()) {
            return true
        }

        return super.m_6673_(pSource)
    }

    override fun m_20086_(tag: CompoundTag): Boolean {
        return false
    }

    override fun m_20223_(tag: CompoundTag): Boolean {
        return false
    }
}

package group.taczexpands.dist

import com.tacz.guns.resource.pojo.data.gun.InaccuracyType
import net.minecraft.nbt.CompoundTag
import net.minecraft.resources.ResourceLocation

/** The NBT keys of the mod's gun data (kept in the gun's tag under [dataTag]). */
object NbtKeys {
    private val DATA = CompoundTagProperty("TACZExpands")
    private val ATTACHMENT = CompoundTagProperty("UnderBarrelData")
    private val GUN_ID = ResourceLocationTag("GunId")
    private val ENFORCING_SIMPLE_LOCKING = BooleanTagSetting("EnforcingSimpleLocking") { false }
    private val FLAG_O = BooleanTagSetting("FlagO") { false }
    private val FLASHLIGHT = BooleanTagSetting("Flashlight") { false }
    private val UNDER_BARREL = BooleanTagSetting("UsingUnderBarrel") { false }
    private val NIGHT_VISION = BooleanNbtField("NightVision")
    private val THERMAL_IMAGING = BooleanNbtField("ThermalImaging")
    private val MONOCHROME = BooleanNbtField("Monochrome")
    private val FLIGHT_PROFILE = NullableInt("FlightProfileType")
    private val BULLET_AMOUNT = IntNbtProperty2("BulletAmount") { 1 }
    private val DURABILITY_DAMAGE = IntNbtProperty2("DurabilityDamage") { 0 }
    private val TEXTURE = NullableString("Texture")
    private val RPM = FloatNbtTag("RPMModifier") { 1f }
    private val RELOAD_TIME = FloatNbtTag("ReloadTimeModifier") { 1f }
    private val AIM_TIME = FloatNbtTag("AimTimeModifier") { 1f }
    private val DRAW_TIME = FloatNbtTag("DrawTimeModifier") { 1f }
    private val BOLT_TIME = FloatNbtTag("BoltTimeModifier") { 1f }
    private val RECOIL = (listOf(null) + InaccuracyType.values()).associateWith { FloatNbtTag((it?.name ?: "All") + "RecoilModifier") { 1f } }
    private val SPREAD = (listOf(null) + InaccuracyType.values()).associateWith { FloatNbtTag((it?.name ?: "All") + "SpreadModifier") { 1f } }

    private class NullableInt(key: String) : IntTagValue<Int>(key) {
        override val tagType = 3
        override fun get(tag: CompoundTag?): Int? = if (has(tag)) tag!!.m_128451_(key) else null
        override fun set(tag: CompoundTag, value: Int?) = if (value != null) tag.m_128405_(key, value) else tag.m_128473_(key)
    }

    private class NullableString(key: String) : IntTagValue<String>(key) {
        override val tagType = 8
        override fun get(tag: CompoundTag?): String? = if (has(tag)) tag!!.m_128461_(key) else null
        override fun set(tag: CompoundTag, value: String?) = if (value != null) tag.m_128359_(key, value) else tag.m_128473_(key)
    }

    fun dataTag(): TagValue<CompoundTag> = DATA
    fun gunTag(): TagValue<CompoundTag> = DATA
    fun attachmentTag(): TagValue<CompoundTag> = ATTACHMENT
    @Suppress("UNCHECKED_CAST")
    fun gunId(): TagValue<ResourceLocation> = GUN_ID as TagValue<ResourceLocation>
    fun flagI(): TagValue<Boolean> = ENFORCING_SIMPLE_LOCKING
    fun flagO(): TagValue<Boolean> = FLAG_O
    fun flagP(): TagValue<Boolean> = FLASHLIGHT
    fun attachmentMode(): TagValue<Boolean> = UNDER_BARREL
    fun flagJ(): TagValue<Boolean> = NIGHT_VISION
    fun flagK(): TagValue<Boolean> = THERMAL_IMAGING
    fun flagL(): TagValue<Boolean> = MONOCHROME
    fun intH(): TagValue<Int> = FLIGHT_PROFILE
    fun intM(): TagValue<Int> = BULLET_AMOUNT
    fun intQ(): TagValue<Int> = DURABILITY_DAMAGE
    fun stringN(): TagValue<String> = TEXTURE
    fun floatA(): TagValue<Float> = RPM
    fun floatB(): TagValue<Float> = RELOAD_TIME
    fun floatC(): TagValue<Float> = AIM_TIME
    fun floatD(): TagValue<Float> = DRAW_TIME
    fun floatE(): TagValue<Float> = BOLT_TIME
    /** Recoil modifier of one stance (null: all stances). */
    fun inaccuracyF(type: InaccuracyType?): TagValue<Float> = RECOIL[type]!!
    /** Spread modifier of one stance (null: all stances). */
    fun inaccuracyG(type: InaccuracyType?): TagValue<Float> = SPREAD[type]!!
}

/** Writes [value] under [key] (removing it for null). */
fun <T> CompoundTag.toUpdate(key: TagValue<T>, value: T?) {
    if (value == null) key.unset(this) else key.write(this, value)
}

/** Reads [key] from this tag or its default when absent. */
fun <T> CompoundTag?.toGet(key: TagValue<T>): T? = key.getOrDefault(this)

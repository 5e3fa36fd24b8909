package group.taczexpands.dist

import com.tacz.guns.resource.pojo.data.gun.InaccuracyType
import net.minecraft.nbt.CompoundTag
import net.minecraft.resources.ResourceLocation

/** The NBT keys of the mod's gun data (kept in the gun's tag under [dataTag]). */
object NbtKeys {
    private val DATA = CompoundTagProperty("TACZExpands")
    private val UNDER_BARREL_DATA = CompoundTagProperty("UnderBarrelData")
    private val SELECTED_AMMO_ID = ResourceLocationTag("GunId")
    private val ENFORCING_SIMPLE_LOCKING = BooleanTagSetting("EnforcingSimpleLocking") { false }
    private val LASER = BooleanTagSetting("FlagO") { false }
    private val FLASHLIGHT = BooleanTagSetting("Flashlight") { false }
    private val UNDER_BARREL = BooleanTagSetting("UsingUnderBarrel") { false }
    private val NIGHT_VISION = BooleanNbtField("NightVision")
    private val THERMAL_IMAGING = BooleanNbtField("ThermalImaging")
    private val MONOCHROME = BooleanNbtField("Monochrome")
    private val FLIGHT_PROFILE = NullableInt("FlightProfileType")
    private val BULLET_AMOUNT = IntNbtTag("BulletAmount") { 1 }
    private val DURABILITY_DAMAGE = IntNbtTag("DurabilityDamage") { 0 }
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
    fun underBarrelData(): TagValue<CompoundTag> = UNDER_BARREL_DATA
    @Suppress("UNCHECKED_CAST")
    fun selectedAmmoId(): TagValue<ResourceLocation> = SELECTED_AMMO_ID as TagValue<ResourceLocation>
    fun enforcingSimpleLocking(): TagValue<Boolean> = ENFORCING_SIMPLE_LOCKING
    fun laser(): TagValue<Boolean> = LASER
    fun flashlight(): TagValue<Boolean> = FLASHLIGHT
    fun usingUnderBarrel(): TagValue<Boolean> = UNDER_BARREL
    fun nightVision(): TagValue<Boolean> = NIGHT_VISION
    fun thermalImaging(): TagValue<Boolean> = THERMAL_IMAGING
    fun monochrome(): TagValue<Boolean> = MONOCHROME
    fun flightProfileType(): TagValue<Int> = FLIGHT_PROFILE
    fun bulletAmount(): TagValue<Int> = BULLET_AMOUNT
    fun durabilityDamage(): TagValue<Int> = DURABILITY_DAMAGE
    fun texture(): TagValue<String> = TEXTURE
    fun rpmModifier(): TagValue<Float> = RPM
    fun reloadTimeModifier(): TagValue<Float> = RELOAD_TIME
    fun aimTimeModifier(): TagValue<Float> = AIM_TIME
    fun drawTimeModifier(): TagValue<Float> = DRAW_TIME
    fun boltTimeModifier(): TagValue<Float> = BOLT_TIME
    /** Recoil modifier of one stance (null: all stances). */
    fun recoilModifier(type: InaccuracyType?): TagValue<Float> = RECOIL[type]!!
    /** Spread modifier of one stance (null: all stances). */
    fun spreadModifier(type: InaccuracyType?): TagValue<Float> = SPREAD[type]!!
}

/** Writes [value] under [key] (removing it for null). */
fun <T> CompoundTag.toUpdate(key: TagValue<T>, value: T?) {
    if (value == null) key.unset(this) else key.write(this, value)
}

/** Reads [key] from this tag or its default when absent. */
fun <T> CompoundTag?.toGet(key: TagValue<T>): T? = key.getOrDefault(this)

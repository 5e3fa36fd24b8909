package group.taczexpands.dist

import com.google.gson.annotations.SerializedName
import java.util.function.BiFunction
import net.minecraft.server.level.ServerPlayer
import net.minecraft.world.entity.Entity

// The missile part of a bullet's extra data (`bullet.taczexpands.missile` in the gun pack's JSON).
class MissileData {
    @SerializedName("is_missile") var isMissile = false
    @SerializedName("guidance_type") var guidanceType = GuidanceType.NONE
    @SerializedName("flight_profile") var flightProfileType = BulletExtraType.PURE_PURSUIT
    @SerializedName("guidance_delay") var guidanceDelay = 0
    @SerializedName("fuel") var fuel = 200
    @SerializedName("thrust") var thrustPerTick = 0.2
    @SerializedName("max_speed") var maxSpeedPerTick = 4.0
    @SerializedName("acceleration_limit") var accelerationLimitPerTick = 0.5
    @SerializedName("guidance_stability") var guidanceStability = 0.5f
    @SerializedName("proximity_fuze_range") var proximityFuzeRange = 0.0
    @SerializedName("height_offset") var heightOffset = 5.0
    @SerializedName("navigation_gain") var navigationGain = 1.0
    @SerializedName("climb_distance") var climbDistance = 40.0
    @SerializedName("ascent_angle") var ascentAngle = 30.0
    @SerializedName("strike_angle") var strikeAngle = 45.0
    @SerializedName("must_locking") var mustLocking = false
    @SerializedName("simple_locking") var isSimpleLocking = true
    @SerializedName("locking_time") var lockingTime = 20
    @SerializedName("locking_remaining_time") var lockingRemainingTime = 10
    @SerializedName("max_locking_distance") var maxLockingDistance = 128.0
    @SerializedName("max_off_axis_angle_on_locking") var maxOffAxisAngleOnLocking = 10.0
    @SerializedName("max_off_axis_angle_on_guidance") var maxOffAxisAngleOnGuidance = 60.0
    @SerializedName("max_jammable_distance") var maxJammableDistance = 32.0
    @SerializedName("jammable_angle") var jammableAngle = 30.0
    @SerializedName("targetable_entity_types") var targetableEntityTypes: List<String> = listOf("any")
    @SerializedName("tv_overlay_texture") var tvOverlayTexture: String? = null
    @SerializedName("tv_rotation_clamp") var tvRotationClamp = 0f
    @SerializedName("tv_rotation_lock") var tvRotationLock = false
    @SerializedName("tv_rotation_clamp_modifier") var tvRotationClampModifier = 1f
    @Transient var targetableEntityPredicatorCache: BiFunction<ServerPlayer, Entity, Boolean>? = null
}

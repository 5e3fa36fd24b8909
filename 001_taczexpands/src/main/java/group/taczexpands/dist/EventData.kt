package group.taczexpands.dist

import com.google.gson.annotations.SerializedName

// A grappling hook bullet's settings (`bullet.taczexpands.hook` in the gun pack's JSON).
class EventData(
    @JvmField @SerializedName("type") var type: HookType = HookType.PULLING,
    @JvmField @SerializedName("force") var force: Double = 1.0,
    @JvmField @SerializedName("max_length") var maxLength: Double = 32.0,
)

package group.taczexpands.dist

import com.google.gson.annotations.SerializedName

// The mod's extra settings of an attachment, read from its gun pack data under "taczexpands".
class AttachmentExtraHolder {
    @SerializedName("under_barrel") var underBarrel: GunExtraData? = null
    @SerializedName("flashlight") var flashlight: SpotlightConfig? = null
}

package group.taczexpands.dist

import com.google.gson.annotations.SerializedName

// The mod's extra settings of a gun, read from its gun pack data under "taczexpands".
class GunExtraHolder {
    @SerializedName("extra_ammo") var extraAmmo: MutableList<AmmoEntry> = mutableListOf()
    @SerializedName("switch_ammo_condition") var switchAmmoCondition: SwitchAmmoCondition = SwitchAmmoCondition.NONE
    @SerializedName("under_barrel") var underBarrel: GunExtraData? = null
    @SerializedName("durability") var durability: Int = 0
}

package group.taczexpands.dist

import com.google.gson.annotations.SerializedName

// When a gun lets its ammo type be switched: always, only while the magazine is not full, or only when it is empty.
enum class SwitchAmmoCondition {
    @SerializedName("none") NONE,
    @SerializedName("not_full") NOT_FULL,
    @SerializedName("empty") EMPTY,
}

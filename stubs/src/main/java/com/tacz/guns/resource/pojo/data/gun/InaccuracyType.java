// Stand-in for TaCZ (stances a gun's inaccuracy is given for).
package com.tacz.guns.resource.pojo.data.gun;

import com.google.gson.annotations.SerializedName;

public enum InaccuracyType { @SerializedName("stand") STAND, @SerializedName("move") MOVE, @SerializedName("sneak") SNEAK, @SerializedName("lie") LIE, @SerializedName("aim") AIM }

/*
 * Gson-mapped spotlight settings. Keys missing from the JSON keep the initial values shown here.
 */
package group.taczexpands.dist;

import com.google.gson.annotations.SerializedName;

public class SpotlightConfig {
   @SerializedName("enable")
   public boolean enable = true;
   @SerializedName("angle")
   public float angle = 30.0F;
   @SerializedName("range")
   public float range = 128.0F;
   @SerializedName("luminance")
   public float luminance = 8.0F;
}

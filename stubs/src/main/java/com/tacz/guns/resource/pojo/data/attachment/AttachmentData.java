// Stand-in for TaCZ (an attachment's common data from its gun pack).
package com.tacz.guns.resource.pojo.data.attachment;

import com.google.gson.annotations.SerializedName;

public class AttachmentData {
    @SerializedName("extended_mag_level") private int extendedMagLevel;

    public int getExtendedMagLevel() { return extendedMagLevel; }
    public void setExtendedMagLevel(int level) { this.extendedMagLevel = level; }
}

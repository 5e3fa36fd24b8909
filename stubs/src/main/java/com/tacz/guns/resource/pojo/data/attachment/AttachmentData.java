// Stand-in for TaCZ (an attachment's common data from its gun pack).
package com.tacz.guns.resource.pojo.data.attachment;

public class AttachmentData {
    private int extendedMagLevel;

    public int getExtendedMagLevel() { return extendedMagLevel; }
    public void setExtendedMagLevel(int level) { this.extendedMagLevel = level; }
}

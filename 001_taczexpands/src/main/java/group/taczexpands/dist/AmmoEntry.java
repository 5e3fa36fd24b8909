package group.taczexpands.dist;

import com.google.gson.annotations.SerializedName;

import net.minecraft.resources.ResourceLocation;

// One ammo type a gun accepts besides its own (gun pack extra data).
public final class AmmoEntry {
    @SerializedName("ammo")
    private ResourceLocation ammoId;
    @SerializedName("reset_on_attachment_change")
    private boolean resetOnAttachmentChange;

    public AmmoEntry() {
    }

    public AmmoEntry(ResourceLocation ammoId, boolean resetOnAttachmentChange) {
        this.ammoId = ammoId;
        this.resetOnAttachmentChange = resetOnAttachmentChange;
    }

    public ResourceLocation getAmmoId() {
        return ammoId;
    }

    public boolean resetsOnAttachmentChange() {
        return resetOnAttachmentChange;
    }
}

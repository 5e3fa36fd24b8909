package group.taczexpands.dist;

import net.minecraft.resources.ResourceLocation;

// The under-barrel weapon a grip (or a gun itself) carries, read from the gun pack's extra data.
public final class GunExtraData {
    public ResourceLocation gunId;
    public String gunDisplayNamespace;
    public String gunDisplayPrefix;
    public boolean ignoreSilencer;
    public float animationLockTime;

    public GunExtraData() {
    }

    public GunExtraData(ResourceLocation gunId, String gunDisplayNamespace, String gunDisplayPrefix, boolean ignoreSilencer, float animationLockTime) {
        this.gunId = gunId;
        this.gunDisplayNamespace = gunDisplayNamespace;
        this.gunDisplayPrefix = gunDisplayPrefix;
        this.ignoreSilencer = ignoreSilencer;
        this.animationLockTime = animationLockTime;
    }
}

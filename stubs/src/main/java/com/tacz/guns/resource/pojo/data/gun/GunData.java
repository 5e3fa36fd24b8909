// Stand-in for TaCZ (a gun's common data from its gun pack).
package com.tacz.guns.resource.pojo.data.gun;

import com.google.gson.annotations.SerializedName;
import com.tacz.guns.api.item.attachment.AttachmentType;
import com.tacz.guns.api.item.gun.FireMode;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import net.minecraft.resources.ResourceLocation;

public class GunData {
    @SerializedName("ammo") private ResourceLocation ammoId;
    @SerializedName("ammo_amount") private int ammoAmount = 30;
    @SerializedName("extended_mag_ammo_amount") private int[] extendedMagAmmoAmount;
    private Bolt bolt = Bolt.CLOSED_BOLT;
    @SerializedName("builtin_attachments") private Map<AttachmentType, ResourceLocation> builtInAttachments = new EnumMap<>(AttachmentType.class);
    @SerializedName("allow_attachment_types") private List<AttachmentType> allowAttachments = new ArrayList<>();
    @SerializedName("fire_mode") private List<FireMode> fireModeSet = new ArrayList<>(List.of(FireMode.SEMI));
    @SerializedName("bullet") private BulletData bulletData = new BulletData();
    private Map<InaccuracyType, Float> inaccuracy = new EnumMap<>(InaccuracyType.class);

    public ResourceLocation getAmmoId() { return ammoId; }
    public void setAmmoId(ResourceLocation ammoId) { this.ammoId = ammoId; }
    public int getAmmoAmount() { return ammoAmount; }
    public void setAmmoAmount(int ammoAmount) { this.ammoAmount = ammoAmount; }
    public int[] getExtendedMagAmmoAmount() { return extendedMagAmmoAmount; }
    public void setExtendedMagAmmoAmount(int[] amounts) { this.extendedMagAmmoAmount = amounts; }
    public Bolt getBolt() { return bolt; }
    public void setBolt(Bolt bolt) { this.bolt = bolt; }
    public Map<AttachmentType, ResourceLocation> getBuiltInAttachments() { return builtInAttachments; }
    public List<AttachmentType> getAllowAttachments() { return allowAttachments; }
    public List<FireMode> getFireModeSet() { return fireModeSet; }
    public BulletData getBulletData() { return bulletData; }
    @SerializedName("burst_data") private BurstData burstData = new BurstData();
    public BurstData getBurstData() { return burstData; }
    public void setBulletData(BulletData bulletData) { this.bulletData = bulletData; }
    public Map<InaccuracyType, Float> getInaccuracy() { return inaccuracy; }
}

// Stand-in for TaCZ (the common index of one gun).
package com.tacz.guns.resource.index;

import com.tacz.guns.resource.pojo.GunIndexPOJO;
import com.tacz.guns.resource.pojo.data.gun.GunData;
import net.minecraft.resources.ResourceLocation;

public class CommonGunIndex {
    private final GunData gunData;
    private final String type;
    private final GunIndexPOJO pojo;

    public CommonGunIndex(GunData gunData, String type) {
        this(gunData, type, new GunIndexPOJO(new ResourceLocation("tacz", "default_gun_display")));
    }

    public CommonGunIndex(GunData gunData, String type, GunIndexPOJO pojo) {
        this.gunData = gunData;
        this.type = type;
        this.pojo = pojo;
    }

    public GunData getGunData() { return gunData; }
    public String getType() { return type; }
    public GunIndexPOJO getPojo() { return pojo; }
}

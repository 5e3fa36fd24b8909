// Stand-in for TaCZ (a gun's index file: its type, its data file and its display id).
package com.tacz.guns.resource.pojo;

import net.minecraft.resources.ResourceLocation;

public class GunIndexPOJO {
    private String type;
    private ResourceLocation data;
    private final ResourceLocation display;

    public GunIndexPOJO(ResourceLocation display) {
        this.display = display;
    }

    public String getType() { return type; }
    public ResourceLocation getData() { return data; }
    public ResourceLocation getDisplay() { return display; }
}

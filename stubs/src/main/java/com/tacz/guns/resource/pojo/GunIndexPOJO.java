// Stand-in for TaCZ (a gun's index file: its display id).
package com.tacz.guns.resource.pojo;

import net.minecraft.resources.ResourceLocation;

public class GunIndexPOJO {
    private final ResourceLocation display;

    public GunIndexPOJO(ResourceLocation display) {
        this.display = display;
    }

    public ResourceLocation getDisplay() { return display; }
}

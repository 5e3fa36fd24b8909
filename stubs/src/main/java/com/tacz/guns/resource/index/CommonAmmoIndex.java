// Stand-in for TaCZ (the common index of one ammo type).
package com.tacz.guns.resource.index;

import com.google.gson.annotations.SerializedName;

public class CommonAmmoIndex {
    @SerializedName("stack_size")
    private final int stackSize;

    public CommonAmmoIndex(int stackSize) {
        this.stackSize = stackSize;
    }

    public int getStackSize() { return stackSize; }
}

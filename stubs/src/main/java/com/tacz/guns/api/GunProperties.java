// Stand-in for TaCZ (the cached gun property keys).
package com.tacz.guns.api;

public final class GunProperties {
    public static final String SILENCE = "silence";

    private GunProperties() {
    }
}

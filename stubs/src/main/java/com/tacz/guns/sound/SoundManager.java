// Stand-in for TaCZ (gun sounds sent to the players near the shooter; each send is recorded).
package com.tacz.guns.sound;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;

public final class SoundManager {
    public static final String SHOOT_3P_SOUND = "shoot_3p";
    public static final String SILENCE_3P_SOUND = "silence_3p";
    public static final List<String> SENT = new ArrayList<>();

    private SoundManager() {
    }

    public static void sendSoundToNearby(LivingEntity source, int distance, ResourceLocation gunId, ResourceLocation displayId, String soundName, float volume, float pitch) {
        SENT.add(gunId + " " + soundName + " " + distance);
    }
}

// Stand-in for Minecraft (client options: perspective and key mappings).
package net.minecraft.client;

import java.util.ArrayList;
import java.util.List;

public class Options {
    public CameraType cameraType = CameraType.FIRST_PERSON;
    public final List<KeyMapping> keyMappings = new ArrayList<>();

    public CameraType m_92176_() { return cameraType; }
    public CameraType getCameraType() { return cameraType; }
    public void m_92157_(CameraType t) { cameraType = t; }

    public KeyMapping find(String name) {
        for (KeyMapping k : keyMappings) if (k.getName().equals(name)) return k;
        return null;
    }
}

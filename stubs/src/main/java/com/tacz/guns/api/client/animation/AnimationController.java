// Stand-in for TaCZ client (plays named animations on tracks; records what runs).
package com.tacz.guns.api.client.animation;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AnimationController {
    public final List<ObjectAnimation> prototypes;
    public final AnimationListenerSupplier supplier;
    public final Map<Integer, String> running = new HashMap<>();
    public int updates;

    public AnimationController(List<ObjectAnimation> prototypes, AnimationListenerSupplier supplier) {
        this.prototypes = prototypes;
        this.supplier = supplier;
    }

    public boolean containPrototype(String name) {
        return prototypes.stream().anyMatch(a -> a.name.equals(name));
    }

    public void runAnimation(int track, String name, ObjectAnimation.PlayType playType, float transitionTimeS) {
        if (containPrototype(name)) running.put(track, name);
    }

    public void removeAnimation(int track) {
        running.remove(track);
    }

    public void update() {
        updates++;
    }
}

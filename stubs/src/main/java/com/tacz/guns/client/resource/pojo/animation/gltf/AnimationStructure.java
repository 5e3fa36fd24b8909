// Stand-in for TaCZ client (a glTF animation file: the names of its animations).
package com.tacz.guns.client.resource.pojo.animation.gltf;

import java.util.List;

public class AnimationStructure {
    public final List<String> names;

    public AnimationStructure(List<String> names) {
        this.names = names;
    }
}

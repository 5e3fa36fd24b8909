// Stand-in for TaCZ client (builds animation controllers from loaded animation files).
package com.tacz.guns.api.client.animation;

import com.tacz.guns.client.resource.pojo.animation.bedrock.BedrockAnimationFile;
import com.tacz.guns.client.resource.pojo.animation.gltf.AnimationStructure;
import java.util.ArrayList;

public final class Animations {
    private Animations() {
    }

    public static AnimationController createControllerFromBedrock(BedrockAnimationFile file, AnimationListenerSupplier supplier) {
        return new AnimationController(new ArrayList<>(file.names.stream().map(ObjectAnimation::new).toList()), supplier);
    }

    public static AnimationController createControllerFromGltf(AnimationStructure structure, AnimationListenerSupplier supplier) {
        return new AnimationController(new ArrayList<>(structure.names.stream().map(ObjectAnimation::new).toList()), supplier);
    }
}

// Stand-in for TaCZ client (the models and animations loaded from gun packs, by id).
package com.tacz.guns.client.resource;

import com.tacz.guns.client.resource.pojo.animation.bedrock.BedrockAnimationFile;
import com.tacz.guns.client.resource.pojo.animation.gltf.AnimationStructure;
import com.tacz.guns.client.resource.pojo.model.BedrockModelPOJO;
import java.util.HashMap;
import java.util.Map;
import net.minecraft.resources.ResourceLocation;

public enum ClientAssetsManager {
    INSTANCE;

    public final Map<ResourceLocation, BedrockModelPOJO> models = new HashMap<>();
    public final Map<ResourceLocation, BedrockAnimationFile> bedrockAnimations = new HashMap<>();
    public final Map<ResourceLocation, AnimationStructure> gltfAnimations = new HashMap<>();

    public BedrockModelPOJO getBedrockModelPOJO(ResourceLocation id) { return models.get(id); }
    public BedrockAnimationFile getBedrockAnimations(ResourceLocation id) { return bedrockAnimations.get(id); }
    public AnimationStructure getGltfAnimation(ResourceLocation id) { return gltfAnimations.get(id); }
}

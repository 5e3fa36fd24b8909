// Stand-in for TaCZ client (the models and animations loaded from gun packs, by id: assets/<ns>/geo_models/<path>.json,
// assets/<ns>/animations/<path>.animation.json (Bedrock) and <path>.gltf, each as <ns>:<path>, plainly parsed).
package com.tacz.guns.client.resource;

import com.tacz.guns.client.resource.pojo.animation.bedrock.BedrockAnimationFile;
import com.tacz.guns.client.resource.pojo.animation.gltf.AnimationStructure;
import com.tacz.guns.client.resource.pojo.model.BedrockModelPOJO;
import com.tacz.guns.resource.CommonAssetsManager;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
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

    public void reload(Path gameDir) {
        models.clear();
        bedrockAnimations.clear();
        gltfAnimations.clear();
        CommonAssetsManager.forEachPack(gameDir, root -> {
            CommonAssetsManager.forEachJson(root, "assets", "geo_models", ".json", (id, o) -> models.put(id, CommonAssetsManager.GSON.fromJson(o, BedrockModelPOJO.class)));
            CommonAssetsManager.forEachJson(root, "assets", "animations", ".animation.json",
                    (id, o) -> bedrockAnimations.put(id, new BedrockAnimationFile(new ArrayList<>(o.getAsJsonObject("animations").keySet()))));
            CommonAssetsManager.forEachJson(root, "assets", "animations", ".gltf", (id, o) -> {
                List<String> names = new ArrayList<>();
                o.getAsJsonArray("animations").forEach(a -> names.add(a.getAsJsonObject().get("name").getAsString()));
                gltfAnimations.put(id, new AnimationStructure(names));
            });
        });
    }
}

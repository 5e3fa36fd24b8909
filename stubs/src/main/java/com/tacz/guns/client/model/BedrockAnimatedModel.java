// Stand-in for TaCZ client (an animatable Bedrock model; rendering is only counted).
package com.tacz.guns.client.model;

import com.mojang.blaze3d.vertex.PoseStack;
import com.tacz.guns.api.client.animation.AnimationListenerSupplier;
import com.tacz.guns.client.resource.pojo.model.BedrockModelPOJO;
import com.tacz.guns.client.resource.pojo.model.BedrockVersion;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.world.item.ItemDisplayContext;

public class BedrockAnimatedModel implements AnimationListenerSupplier {
    public final BedrockModelPOJO pojo;
    public final BedrockVersion version;
    public int renders;

    public BedrockAnimatedModel(BedrockModelPOJO pojo, BedrockVersion version) {
        this.pojo = pojo;
        this.version = version;
    }

    public void render(PoseStack poseStack, ItemDisplayContext transformType, RenderType renderType, int light, int overlay) {
        renders++;
    }
}

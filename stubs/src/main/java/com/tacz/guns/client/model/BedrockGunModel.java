// Stand-in for TaCZ client (the held gun's Bedrock model, drawn in first person; rendering is only counted). muzzlePath
// is the chain of parts from the model's root to its muzzle node.
package com.tacz.guns.client.model;

import com.mojang.blaze3d.vertex.PoseStack;
import com.tacz.guns.client.model.bedrock.BedrockPart;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;

public class BedrockGunModel {
    public final List<BedrockPart> muzzlePath = new ArrayList<>();
    public int renders;

    public void render(PoseStack poseStack, ItemStack gunItem, ItemDisplayContext transformType, RenderType renderType, int light, int overlay) {
        renders++;
    }
}

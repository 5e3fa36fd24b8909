package group.taczexpands.client.mixin;

import com.mojang.blaze3d.vertex.PoseStack;
import com.tacz.guns.client.model.BedrockGunModel;
import group.taczexpands.dist.FlashlightRenderer;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

// TaCZ's gun model: its first-person render places the held gun's flashlight cone at the model's muzzle.
@Mixin(value = BedrockGunModel.class, remap = false)
public class MixinBedrockGunModel {
    @Inject(method = "render", at = @At("HEAD"))
    private void taczexpands$render(PoseStack poseStack, ItemStack gunItem, ItemDisplayContext transformType, RenderType renderType,
                                    int light, int overlay, CallbackInfo ci) {
        var player = Minecraft.m_91087_().f_91074_;
        FlashlightRenderer.INSTANCE.updateFirstPersonFlashlight(gunItem, player == null ? null : player.m_21205_(), poseStack,
                transformType, ((BedrockGunModel) (Object) this).muzzlePath);
    }
}

/*
 * Draws a DelegatingLivingEntity as an animated gun model. m_7392_ hands the entity to renderGun,
 * which gets an animator from InstanceCache, rotates the pose by interpolated angles, applies a
 * fixed offset and mirror, advances the animation controller if there is one, and renders the
 * model with the animator's texture. m_5478_ returns the cached texture id, or a fixed fallback
 * when there is none. Every override casts its Entity to DelegatingLivingEntity, so any other
 * entity type throws ClassCastException.
 */
package group.taczexpands.dist;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;
import com.tacz.guns.api.client.animation.AnimationController;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemDisplayContext;

public final class GunEntityRenderer extends EntityRenderer {
    private static String[] strings;


    private static void initStrings() {
        strings = new String[] {
                "minecraft:empty"
        };
    }

    @Override
    public void m_7392_(Entity target, float entityYaw, float partialTick, PoseStack poseStack,
                        MultiBufferSource bufferSource, int packedLight) {
        DelegatingLivingEntity entity = (DelegatingLivingEntity) target;
        renderGun(entity, entityYaw, partialTick, poseStack, bufferSource, packedLight);
    }

    protected boolean isGunVisible(DelegatingLivingEntity entity) {
        // Returns the same constant for every entity, and m_6512_ returns this value.
        return ((0x5fd5ad9d | 0x5787b39) >> 4 >> 4 & 0x298f68 ^ 0x98d68) != 0;
    }

    @Override
    public boolean m_6512_(Entity target) {
        DelegatingLivingEntity entity = (DelegatingLivingEntity) target;
        return isGunVisible(entity);
    }

    @Override
    public ResourceLocation m_5478_(Entity target) {
        DelegatingLivingEntity entity = (DelegatingLivingEntity) target;
        return getModelLocation(entity);
    }

    public void renderGun(DelegatingLivingEntity entity, float entityYaw, float partialTick, PoseStack poseStack,
                          MultiBufferSource bufferSource, int light) {
        // This push is paired with the pop in finally, so the PoseStack is restored after an early
        // return or an exception.
        poseStack.m_85836_();
        try {
            var animator = InstanceCache.INSTANCE.loadInstance(entity);
            // With no cached animator, nothing is drawn and no transform is applied.
            if (animator == null) return;
            // Both angles are interpolated by partialTick between the entity's field and getter
            // values, and yaw is shifted by 180.
            poseStack.m_252781_(Axis.f_252436_
                    .m_252977_(Mth.m_14179_(partialTick, entity.f_19859_, entity.m_146908_()) - 180.0F));
            poseStack.m_252781_(Axis.f_252529_.m_252977_(Mth.m_14179_(partialTick, entity.f_19860_, entity.m_146909_())));
            // These two transforms come after both rotations, so they act in the rotated frame,
            // and the -1, -1 factors flip the model.
            poseStack.m_85837_(0, 1.50, 0);
            poseStack.m_85841_(-1, -1, 1);
            AnimationController controller;
            // The controller is optional, and when present it is updated once for each frame this
            // entity renders.
            if ((controller = animator.getController()) != null) {
                controller.update();
            }
            animator.getModel().render(poseStack, ItemDisplayContext.GROUND, RenderType.m_110473_(animator.getTextureID()), light, OverlayTexture.f_118083_);
        } catch (Exception e) {
            TargetHelper.getLogger().error("Failed to render " + entity, e);
        } finally {
            poseStack.m_85849_();
        }
    }

    @SuppressWarnings({"unchecked"})
    public GunEntityRenderer(EntityRendererProvider.Context context) {
        super(context);
        super.f_114477_ = 0.0F;
    }

    /**
     * When InstanceCache has no texture id, a new ResourceLocation is built from strings[0] on
     * each call.
     */
    public ResourceLocation getModelLocation(DelegatingLivingEntity entity) {
        var loc = InstanceCache.INSTANCE.readTextureId(entity);
        if (loc == null) {
            loc = new ResourceLocation(strings[0]);
        }
        return loc;
    }

    static {
        // Fills strings when the class loads, before any renderer can call getModelLocation.
        initStrings();
    }
}

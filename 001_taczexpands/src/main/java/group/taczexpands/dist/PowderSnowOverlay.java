/*
 * HUD overlay that draws a full-screen outline texture while a countdown is positive. setTime arms
 * the countdown, and each tick call lowers it by one until it reaches zero. render draws the
 * texture through drawOutline only when a local player exists, m_146888_ is not positive and the
 * countdown remains. The counter is static, so every caller of the singleton shares it.
 */
package group.taczexpands.dist;

import com.mojang.blaze3d.systems.RenderSystem;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.client.gui.overlay.ForgeGui;
import net.minecraftforge.client.gui.overlay.IGuiOverlay;

public final class PowderSnowOverlay implements IGuiOverlay {
    private static String[] encryptedStrings;
    private static final ResourceLocation POWDER_SNOW_OUTLINE_LOCATION;
    public static final PowderSnowOverlay INSTANCE;

    static {
        initStrings();
        INSTANCE = new PowderSnowOverlay();
        // initStrings must fill the array before the texture location is built from its first
        // entry.
        POWDER_SNOW_OUTLINE_LOCATION = new ResourceLocation(encryptedStrings[0]);
    }

    private PowderSnowOverlay() {
    }

    private static void initStrings() {
        encryptedStrings = new String[]{StringDecryptor.decrypt("JvzkhX89DJqGJki8n54bsg7ElgJkgUx/eiuWB5t7jp4lSHfMo+QgU9ffhziJjNhB",
                new long[]{4651828747657814218L, -6487436767671180419L})};
    }

    public final ResourceLocation getOutlineLocation() {
        return POWDER_SNOW_OUTLINE_LOCATION;
    }

    /**
     * Static and shared; a value of zero or below means the overlay is not drawn.
     */
    private static int time;

    public final int getTime() {
        return time;
    }

    public final void setTime(int time) {
        PowderSnowOverlay.time = time;
    }

    /**
     * The counter never drops below zero on its own; a negative value from setTime is left
     * unchanged and also counts as hidden. Example: setTime(3) keeps the overlay visible for three
     * tick calls.
     */
    public final void tick() {
        if (time > 0) {
            time--;
        }
    }

    @Override
    public void render(ForgeGui gui, GuiGraphics graphics, float partialTick, int screenWidth, int screenHeight) {
        LocalPlayer player = Minecraft.m_91087_().f_91074_;
        if (player == null) {
            return;
        }

        // Vanilla already draws the outline while the player is frozen
        if (player.m_146888_() > 0) {
            return;
        }
        if (time <= 0) {
            return;
        }

        // Alpha is fixed at 1 on this path, so the outline is drawn fully opaque.
        drawOutline(graphics, POWDER_SNOW_OUTLINE_LOCATION, 1.0f, screenWidth, screenHeight);
    }

    /**
     * Depth testing and depth writes are switched off so the texture lands over whatever is
     * already drawn, then switched back on afterwards. The second m_280246_ call resets all four
     * values to 1, so the alpha does not carry into later drawing.
     */
    public final void drawOutline(GuiGraphics graphics, ResourceLocation texture, float alpha, int screenWidth, int screenHeight) {
        RenderSystem.disableDepthTest();
        RenderSystem.depthMask(false);
        graphics.m_280246_(1.0f, 1.0f, 1.0f, alpha);

        // Full-screen blit at blit offset -90
        graphics.m_280398_(texture, 0, 0, -90, 0.0f, 0.0f, screenWidth,
                screenHeight, screenWidth, screenHeight);
        RenderSystem.depthMask(true);
        RenderSystem.enableDepthTest();
        graphics.m_280246_(1.0f, 1.0f, 1.0f, 1.0f);
    }
}

// Stand-in for Minecraft (game renderer: holds the main camera).
package net.minecraft.client.renderer;

import net.minecraft.client.Camera;
import net.minecraft.client.Minecraft;

public class GameRenderer {
    private static final ShaderInstance POSITION_COLOR = new ShaderInstance("position_color");
    private final Camera mainCamera = new Camera();

    public GameRenderer(Minecraft mc) {}

    public Camera m_109153_() { return mainCamera; }
    public Camera getMainCamera() { return mainCamera; }

    public static ShaderInstance m_172811_() { return POSITION_COLOR; }
}

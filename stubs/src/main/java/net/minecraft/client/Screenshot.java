// Stand-in for Minecraft (screenshots: recorded, nothing is written).
package net.minecraft.client;

import com.mojang.blaze3d.pipeline.RenderTarget;
import java.io.File;
import java.util.function.Consumer;
import net.minecraft.network.chat.Component;

public class Screenshot {
    public static int taken;

    public static void m_92289_(File dir, RenderTarget target, Consumer<Component> callback) { taken++; }
}

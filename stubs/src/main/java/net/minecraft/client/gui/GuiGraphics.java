// Stand-in for Minecraft (2D drawing: calls are recorded in `calls`, nothing is drawn).
package net.minecraft.client.gui;

import com.mojang.blaze3d.vertex.PoseStack;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

public class GuiGraphics {
    public final List<String> calls = new ArrayList<>();
    private final PoseStack pose = new PoseStack();

    public PoseStack m_280168_() { return pose; }
    public PoseStack pose() { return pose; }

    public void m_280480_(ItemStack stack, int x, int y) { calls.add("item " + stack.m_41613_() + " " + stack.m_41786_().getString() + " " + x + " " + y); }

    public int m_280056_(Font font, String text, int x, int y, int color, boolean shadow) {
        calls.add("text " + text + " " + x + " " + y + " " + Integer.toHexString(color));
        return x + font.m_92895_(text);
    }

    public void m_280246_(float r, float g, float b, float a) { calls.add("color " + r + " " + g + " " + b + " " + a); }

    public void m_280398_(ResourceLocation tex, int x, int y, int z, float u, float v, int w, int h, int tw, int th) {
        calls.add("blit " + tex + " " + x + " " + y + " " + w + " " + h);
    }
}

// Stand-in for Forge (the HUD that renders overlays).
package net.minecraftforge.client.gui.overlay;

import net.minecraft.client.Minecraft;

public class ForgeGui {
    public final Minecraft minecraft;

    public ForgeGui(Minecraft mc) { minecraft = mc; }

    public Minecraft getMinecraft() { return minecraft; }
}

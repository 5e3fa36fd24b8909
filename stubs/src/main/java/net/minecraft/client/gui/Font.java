// Stand-in for Minecraft (font metrics: 6 pixels a character).
package net.minecraft.client.gui;

public class Font {
    public final int f_92710_ = 9;

    public int m_92895_(String s) { return s == null ? 0 : s.length() * 6; }
    public int width(String s) { return m_92895_(s); }
}

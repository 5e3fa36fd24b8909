// Stand-in for Blaze3D (the game window: its size).
package com.mojang.blaze3d.platform;

public class Window {
    private int width, height;
    public double guiScale = 2.0;

    public Window(int width, int height) { this.width = width; this.height = height; }

    public int m_85441_() { return width; }
    public int m_85442_() { return height; }
    public int m_85445_() { return (int) Math.ceil(width / guiScale); }
    public int m_85446_() { return (int) Math.ceil(height / guiScale); }
    public void resize(int w, int h) { width = w; height = h; }
}

// Stand-in for Minecraft (texture manager; nothing is loaded).
package net.minecraft.client.renderer.texture;

public class TextureManager {}

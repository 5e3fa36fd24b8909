// Stand-in for Minecraft (a game packet).
package net.minecraft.network.protocol;

public interface Packet<T> {}

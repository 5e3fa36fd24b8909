// Stand-in for Minecraft (a main arm).
package net.minecraft.world.entity;

public enum HumanoidArm { LEFT, RIGHT }

// Stand-in for Minecraft (the particle kinds).
package net.minecraft.core.particles;

public final class ParticleTypes {
    public static final ParticleType<BlockParticleOption> BLOCK = new ParticleType<>("minecraft:block");
    public static final ParticleType<BlockParticleOption> f_123794_ = BLOCK;
    public static final SimpleParticleType FLAME = new SimpleParticleType("minecraft:flame"), SMOKE = new SimpleParticleType("minecraft:smoke"),
        CLOUD = new SimpleParticleType("minecraft:cloud"), CRIT = new SimpleParticleType("minecraft:crit"),
        EXPLOSION = new SimpleParticleType("minecraft:explosion"), END_ROD = new SimpleParticleType("minecraft:end_rod");
}

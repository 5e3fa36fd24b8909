// Stand-in for Minecraft (a particle to show, with its options).
package net.minecraft.core.particles;

public interface ParticleOptions {
    ParticleType<?> getType();

    default ParticleType<?> m_6012_() { return getType(); }
}

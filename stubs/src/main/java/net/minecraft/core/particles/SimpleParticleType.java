// Stand-in for Minecraft (a particle kind without options).
package net.minecraft.core.particles;

public class SimpleParticleType extends ParticleType<SimpleParticleType> implements ParticleOptions {
    public SimpleParticleType(String name) { super(name); }

    public SimpleParticleType getType() { return this; }
}

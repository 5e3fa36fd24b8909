// Stand-in for Minecraft (an active status effect: kind, remaining ticks, amplifier).
package net.minecraft.world.effect;

public class MobEffectInstance {
    private final MobEffect effect;
    private int duration;
    private final int amplifier;
    public MobEffectInstance(MobEffect effect, int duration, int amplifier) { this.effect = effect; this.duration = duration; this.amplifier = amplifier; }
    public MobEffectInstance(MobEffect effect, int duration) { this(effect, duration, 0); }
    public MobEffect m_19544_() { return effect; }
    public int m_19557_() { return duration; }
    public int getDuration() { return duration; }
    public int m_19564_() { return amplifier; }
    public boolean tick() { return duration < 0 || --duration > 0; }
}

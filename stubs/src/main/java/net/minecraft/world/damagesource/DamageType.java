// Stand-in for Minecraft (a damage type).
package net.minecraft.world.damagesource;

public record DamageType(String msgId, float exhaustion) {
    public DamageType(String msgId) { this(msgId, 0.1f); }
    public String f_268677_() { return msgId; }
}

// Stand-in for Minecraft (a part of the ender dragon pointing at its whole).
package net.minecraft.world.entity.boss;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.boss.enderdragon.EnderDragon;

public class EnderDragonPart extends Entity {
    public final EnderDragon f_31010_;
    public final String f_31011_;
    public EnderDragonPart(EnderDragon parent, String name) { super(parent.m_6095_(), parent.m_9236_()); this.f_31010_ = parent; this.f_31011_ = name; }
    @Override public boolean m_6087_() { return true; }
}

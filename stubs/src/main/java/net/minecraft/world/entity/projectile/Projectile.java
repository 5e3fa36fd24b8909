// Stand-in for Minecraft (a projectile: owner, shooting, moving by its motion each tick).
package net.minecraft.world.entity.projectile;

import java.util.UUID;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class Projectile extends Entity {
    private Entity owner;
    private UUID ownerUUID;

    public Projectile(EntityType<? extends Projectile> type, Level level) { super(type, level); }

    public void m_5602_(Entity owner) { this.owner = owner; this.ownerUUID = owner == null ? null : owner.m_20148_(); }
    public void setOwner(Entity owner) { m_5602_(owner); }
    public Entity m_19749_() { return owner; }
    public Entity getOwner() { return owner; }

    public void m_6686_(double x, double y, double z, float velocity, float inaccuracy) {
        Vec3 v = new Vec3(x, y, z).m_82541_();
        java.util.Random r = new java.util.Random();
        v = new Vec3(v.f_82479_ + r.nextGaussian() * 0.0075 * inaccuracy, v.f_82480_ + r.nextGaussian() * 0.0075 * inaccuracy, v.f_82481_ + r.nextGaussian() * 0.0075 * inaccuracy).m_82490_(velocity);
        m_20256_(v);
        double h = Math.sqrt(v.f_82479_ * v.f_82479_ + v.f_82481_ * v.f_82481_);
        m_146922_((float) Math.toDegrees(Math.atan2(v.f_82479_, v.f_82481_)));
        m_146926_((float) Math.toDegrees(Math.atan2(v.f_82480_, h)));
        f_19859_ = m_146908_(); f_19860_ = m_146909_();
    }
    public void shoot(double x, double y, double z, float velocity, float inaccuracy) { m_6686_(x, y, z, velocity, inaccuracy); }
    public void m_37251_(Entity shooter, float xRot, float yRot, float roll, float velocity, float inaccuracy) {
        Vec3 d = viewVector(xRot + roll, yRot);
        m_6686_(d.f_82479_, d.f_82480_, d.f_82481_, velocity, inaccuracy);
    }
    public void shootFromRotation(Entity shooter, float xRot, float yRot, float roll, float velocity, float inaccuracy) { m_37251_(shooter, xRot, yRot, roll, velocity, inaccuracy); }

    @Override public void m_8119_() { super.m_8119_(); moveByDelta(0.99, 0.05); }
}

// Stand-in for Minecraft (the render camera: position and angles of one frame).
package net.minecraft.client;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

public class Camera {
    private Vec3 position = new Vec3(0, 0, 0);
    private float yRot, xRot, roll;
    private Entity entity;

    public void setup(Entity e) {
        entity = e;
        position = e.m_146892_();
        yRot = e.m_146908_();
        xRot = e.m_146909_();
        roll = 0;
    }

    public void setRotation(float yRot, float xRot, float roll) { this.yRot = yRot; this.xRot = xRot; this.roll = roll; }
    public Vec3 m_90583_() { return position; }
    public Vec3 getPosition() { return position; }
    public void setPosition(Vec3 p) { position = p; }
    public float m_90590_() { return yRot; }
    public float getYRot() { return yRot; }
    public float m_90589_() { return xRot; }
    public float getXRot() { return xRot; }
    public float getRoll() { return roll; }
    public Entity m_90592_() { return entity; }
    public Entity getEntity() { return entity; }
}

package group.taczexpands.dist;

import net.minecraft.world.phys.Vec3;

public final class Frustum {
   private final Vec3 pos;
   private final float yaw;
   private final float pitch;
   private final double fov;
   private final float aspect;
   private final double range;
   private final double fovRad;
   private final double halfHeight;
   private final double halfWidth;
   private final Vec3 look;
   private final Vec3 right;
   private final Vec3 up;

   public final double getRange() {
      return this.range;
   }

   public final float getPitch() {
      return this.pitch;
   }

   public final boolean contains(Vec3 point) {
      boolean inside;
      check: {
         Vec3 toPoint = point.m_82546_(this.pos);
         double dz = toPoint.m_82526_(this.look);
         if (!(dz < (double)0.0F) && !(dz > this.range)) {
            double maxY = dz * this.halfHeight;
            double maxX = dz * this.halfWidth;
            double dy = toPoint.m_82526_(this.up);
            double dx = toPoint.m_82526_(this.right);
            if (Math.abs(dy) <= maxY && Math.abs(dx) <= maxX) {
               inside = true;
               break check;
            }
         }

         inside = false;
      }

      return inside;
   }

   public Frustum(Vec3 pos, float yaw, float pitch, double fov, float aspect, double range) {
      this.pos = pos;
      this.yaw = yaw;
      this.pitch = pitch;
      this.fov = fov;
      this.aspect = aspect;
      this.range = range;
      this.fovRad = Math.toRadians(this.fov);
      this.halfHeight = Math.tan(this.fovRad / (double)2.0F);
      this.halfWidth = this.halfHeight * (double)this.aspect;
      this.look = Vec3.m_82498_(this.pitch, this.yaw).m_82541_();
      Vec3 rightAxis;
      // Looking almost straight up or down: the cross product with world up degenerates, so derive the right axis from yaw
      if (Math.abs(this.pitch) > 89.9F) {
         double yawRad = Math.toRadians(this.yaw);
         rightAxis = (new Vec3(-Math.cos(yawRad), (double)0.0F, -Math.sin(yawRad))).m_82541_();
      } else {
         rightAxis = this.look.m_82537_(new Vec3((double)0.0F, (double)1.0F, (double)0.0F)).m_82541_();
      }

      this.right = rightAxis;
      this.up = this.right.m_82537_(this.look).m_82541_();
   }

   public final Vec3 getPos() {
      return this.pos;
   }

   public final double getFov() {
      return this.fov;
   }

   public final float getAspect() {
      return this.aspect;
   }

   public final float getYaw() {
      return this.yaw;
   }
}

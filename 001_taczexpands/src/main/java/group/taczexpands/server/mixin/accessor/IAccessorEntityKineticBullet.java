package group.taczexpands.server.mixin.accessor;

import com.tacz.guns.entity.EntityKineticBullet;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(EntityKineticBullet.class)
public interface IAccessorEntityKineticBullet {
  @Accessor
  float getFriction();

  @Accessor
  void setFriction(float friction);

  @Accessor
  float getGravity();

  @Accessor
  void setGravity(float gravity);

  @Accessor
  boolean getExplosion();

  @Accessor
  void setExplosion(boolean explosion);

  @Accessor
  float getExplosionDamage();

  @Accessor
  void setExplosionDamage(float explosionDamage);

  @Accessor
  float getExplosionRadius();

  @Accessor
  void setExplosionRadius(float explosionRadius);

  @Accessor
  int getExplosionDelayCount();

  @Accessor
  void setExplosionDelayCount(int explosionDelayCount);

  @Accessor
  float getSpeed();

  @Accessor
  void setSpeed(float speed);
}

/*
 * Exposes a living entity's jumping state and a blindness timer with its check.
 */
package group.taczexpands.server.accessor;

public interface IAccessorLivingEntity {
  boolean taczexpands$isJumping();

  void taczexpands$setBlindTime(int blindTime);

  boolean taczexpands$isBlind();
}

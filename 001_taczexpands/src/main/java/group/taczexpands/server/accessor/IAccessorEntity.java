/*
 * Lets other code set an entity's extra ignite damage and read named hurt cooldowns.
 */
package group.taczexpands.server.accessor;

import java.util.Map;

public interface IAccessorEntity {
  @SuppressWarnings("unused")
  void taczexpands$setIgniteExtraDamage(float srcDamage);

  Map<String, Integer> taczexpands$getHurtCooldownGroups();
}

/*
 * Forge event that wraps one kinetic bullet entity, which listeners on the event bus read back
 * through getBullet.
 */
package group.taczexpands.dist;

import com.tacz.guns.entity.EntityKineticBullet;

import net.minecraftforge.eventbus.api.Event;

public final class BulletSpawnEvent
extends Event {
    private final EntityKineticBullet bullet;

    public final EntityKineticBullet getBullet() {
        return this.bullet;
    }

    public BulletSpawnEvent(EntityKineticBullet bullet) {
        this.bullet = bullet;
    }
}

/*
 * Player event context for a bullet. It passes the player, two nulls and an int constant up to
 * PlayerEventContext and keeps the EntityKineticBullet for getBulletEntity.
 */
package group.taczexpands.dist;

import com.tacz.guns.entity.EntityKineticBullet;

import net.minecraft.server.level.ServerPlayer;

public class BulletContext extends PlayerEventContext {
    private final EntityKineticBullet bulletEntity;

    public BulletContext(ServerPlayer player, EntityKineticBullet bullet) {
        super(player, null, (1 & 0 | 0x6cfc2e8) & 0x35eb83c ^ 0x182f932 ^ 0x3cc7918, null);
        bulletEntity = bullet;
    }
    public final EntityKineticBullet getBulletEntity() {
        return bulletEntity;
    }
}

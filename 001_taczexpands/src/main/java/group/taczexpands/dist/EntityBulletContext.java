package group.taczexpands.dist;

import com.tacz.guns.entity.EntityKineticBullet;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;

public final class EntityBulletContext extends PlayerEventContext {

	private final EntityKineticBullet _bullet;
	private final Entity _target;

	public final Entity getTarget() {
		return this._target;
	}

	public EntityBulletContext(ServerPlayer player, Entity target, EntityKineticBullet bullet) {
		super(player, null, 2, null);
		this._target = target;
		this._bullet = bullet;
	}

	public final EntityKineticBullet getBulletEntity() {
		return this._bullet;
	}
}

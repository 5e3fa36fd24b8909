package group.taczexpands.dist;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.PacketDistributor;

public final class PacketSender {

	public final native boolean init();

	public final <T> void sendToTrackers(T message, Entity entity) {
		NetworkChannel2.INSTANCE.getChannel().send(
			PacketDistributor.TRACKING_ENTITY_AND_SELF.with((() -> entity)),
			message);
	}

	public final <T> void sendToPlayer(T message, ServerPlayer player) {
		NetworkChannel2.INSTANCE.getChannel().sendTo(
			message, player.f_8906_.f_9742_, NetworkDirection.PLAY_TO_CLIENT);
	}

	private PacketSender() {
	}

	public static final PacketSender INSTANCE = new PacketSender();

}

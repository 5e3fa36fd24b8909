package group.taczexpands.dist;

import java.util.Optional;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.fml.loading.FMLEnvironment;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.network.simple.SimpleChannel;

public final class PacketSender {

	// Registers every message with its encoder, decoder and handler; client handlers run on the client side only.
	public static boolean init() {
		SimpleChannel channel = ModChannel.INSTANCE.getChannel();
		if (channel.isRegistered(DataPacket.class)) {
			return false;
		}
		toClient(DataPacket.class, DataPacket::encode, DataPacket::decode, () -> PacketHandler.createHandler());
		toClient(SoundPacket.class, SoundPacket::encode, SoundPacket::decode, () -> SoundPacketHandler.createHandler());
		toClient(AnimationPacket.class, AnimationPacket::encode, AnimationPacket::decode, () -> AnimationPacketHandler.createHandler());
		toClient(ActionTypes.class, ActionTypes::encode, ActionTypes::decode, () -> ActionPacketHandler.createHandler());
		toClient(ActionPacket.class, ActionPacket::encode, ActionPacket::decode, () -> ClientGunActionHandler.createPacketHandler());
		toClient(InvalidateMessage.class, InvalidateMessage::encode, InvalidateMessage::decode, () -> CommandPacketHandler.createHandler());
		toClient(ShakeStartPacket.class, ShakeStartPacket::encode, ShakeStartPacket::decode, () -> NetworkPacketHandler.createHandler());
		toClient(SyncPacket.class, SyncPacket::encode, SyncPacket::decode, () -> StatePacketHandler.createHandler());
		toServer(GunActionPacket.class, GunActionPacket::encode, GunActionPacket::decode, GunActionPacketHandler.handler());
		toServer(VariablePacket.class, VariablePacket::encode, VariablePacket::decode, VariableRequestHandler.createHandler());
		toServer(AmmoTypeMessage.class, AmmoTypeMessage::encode, AmmoTypeMessage::decode, AmmoSwitchHandler.handler());
		return true;
	}

	private static <M> void toClient(Class<M> type, BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder,
									 Supplier<BiConsumer<M, Supplier<NetworkEvent.Context>>> handler) {
		register(type, encoder, decoder, (msg, ctx) -> {
			if (FMLEnvironment.dist.isClient()) {
				handler.get().accept(msg, ctx);
			} else {
				ctx.get().setPacketHandled(true);
			}
		}, NetworkDirection.PLAY_TO_CLIENT);
	}

	private static <M> void toServer(Class<M> type, BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder,
									 BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {
		register(type, encoder, decoder, handler, NetworkDirection.PLAY_TO_SERVER);
	}

	private static <M> void register(Class<M> type, BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder,
									 BiConsumer<M, Supplier<NetworkEvent.Context>> handler, NetworkDirection direction) {
		ModChannel channel = ModChannel.INSTANCE;
		int index = channel.getIndex();
		channel.setIndex(index + 1);
		channel.getChannel().registerMessage(index, type, encoder, decoder, handler, Optional.of(direction));
	}

	public static <T> void sendToTrackers(T message, Entity entity) {
		ModChannel.INSTANCE.getChannel().send(
			PacketDistributor.TRACKING_ENTITY_AND_SELF.with((() -> entity)),
			message);
	}

	public static <T> void sendToPlayer(T message, ServerPlayer player) {
		ModChannel.INSTANCE.getChannel().sendTo(
			message, player.f_8906_.f_9742_, NetworkDirection.PLAY_TO_CLIENT);
	}

	private PacketSender() {
	}

	public static final PacketSender INSTANCE = new PacketSender();

}

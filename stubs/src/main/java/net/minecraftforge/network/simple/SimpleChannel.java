// Stand-in for Forge (SimpleChannel). Server and client share one JVM: each message is encoded to bytes, decoded
// and handed to its registered handler on the other side; every send is recorded in `sent`.
package net.minecraftforge.network.simple;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.function.Supplier;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.network.Connection;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;

public class SimpleChannel {
    public record Sent(Object message, NetworkDirection direction, Object target, int bytes, boolean delivered, Object decoded) {}

    private record Entry<M>(int index, Class<M> type, BiConsumer<M, FriendlyByteBuf> encoder,
                            Function<FriendlyByteBuf, M> decoder, BiConsumer<M, Supplier<NetworkEvent.Context>> handler,
                            Optional<NetworkDirection> direction) {}

    public final ResourceLocation name;
    public final String version;
    public final List<Sent> sent = new ArrayList<>();
    /** The stand-in client's console prints each delivered message. */
    public static boolean print;
    private final Map<Class<?>, Entry<?>> byType = new HashMap<>();
    private final Map<Integer, Entry<?>> byIndex = new HashMap<>();

    public SimpleChannel(ResourceLocation name, String version, Predicate<String> clientAccepts, Predicate<String> serverAccepts) {
        this.name = name;
        this.version = version;
    }

    public <M> void registerMessage(int index, Class<M> type, BiConsumer<M, FriendlyByteBuf> encoder,
                                    Function<FriendlyByteBuf, M> decoder, BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {
        registerMessage(index, type, encoder, decoder, handler, Optional.empty());
    }

    public <M> void registerMessage(int index, Class<M> type, BiConsumer<M, FriendlyByteBuf> encoder,
                                    Function<FriendlyByteBuf, M> decoder, BiConsumer<M, Supplier<NetworkEvent.Context>> handler,
                                    Optional<NetworkDirection> direction) {
        if (byIndex.containsKey(index) || byType.containsKey(type))
            throw new IllegalArgumentException("Message index or type registered twice: " + index + " " + type.getName());
        Entry<M> e = new Entry<>(index, type, encoder, decoder, handler, direction);
        byType.put(type, e);
        byIndex.put(index, e);
    }

    public <M> MessageBuilder<M> messageBuilder(Class<M> type, int index) { return new MessageBuilder<>(this, type, index, null); }

    public <M> MessageBuilder<M> messageBuilder(Class<M> type, int index, NetworkDirection direction) {
        return new MessageBuilder<>(this, type, index, direction);
    }

    public boolean isRegistered(Class<?> type) { return byType.containsKey(type); }

    public <M> void send(PacketDistributor.PacketTarget target, M message) {
        ServerPlayer client = connectedPlayer();
        boolean reach = client != null && target.reaches(client);
        deliver(message, NetworkDirection.PLAY_TO_CLIENT, target, reach ? null : Boolean.FALSE, null);
    }

    public <M> void sendTo(M message, Connection connection, NetworkDirection direction) {
        if (direction.isServerbound()) {
            deliver(message, direction, connection, null, connectedPlayer());
            return;
        }
        ServerPlayer client = connectedPlayer();
        boolean reach = client != null && client.f_8906_ != null && client.f_8906_.f_9742_ == connection;
        deliver(message, direction, connection, reach ? null : Boolean.FALSE, null);
    }

    public <M> void sendToServer(M message) {
        ServerPlayer sender = connectedPlayer();
        deliver(message, NetworkDirection.PLAY_TO_SERVER, "server", sender == null ? Boolean.FALSE : null, sender);
    }

    private static ServerPlayer connectedPlayer() {
        ClientPacketListener c = Minecraft.getInstance().getConnection();
        return c == null ? null : c.serverPlayer;
    }

    @SuppressWarnings("unchecked")
    private <M> void deliver(M message, NetworkDirection direction, Object target, Boolean skip, ServerPlayer sender) {
        Entry<M> e = (Entry<M>) byType.get(message.getClass());
        if (e == null) throw new IllegalArgumentException("Unregistered message " + message.getClass().getName());
        FriendlyByteBuf buf = new FriendlyByteBuf();
        buf.m_130130_(e.index);
        e.encoder.accept(message, buf);
        int bytes = buf.readableBytes();
        boolean delivered = skip == null && e.direction.map(d -> d == direction).orElse(true);
        if (!delivered) {
            sent.add(new Sent(message, direction, target, bytes, false, null));
            return;
        }
        Entry<M> r = (Entry<M>) byIndex.get(buf.m_130242_());
        M decoded = r.decoder.apply(buf);
        if (buf.readableBytes() != 0)
            throw new IllegalStateException("Message " + r.type.getSimpleName() + " left " + buf.readableBytes() + " bytes unread");
        sent.add(new Sent(message, direction, target, bytes, true, decoded));
        if (print) System.out.println("[network] " + (direction.isServerbound() ? "client -> server " : "server -> client ") + r.type.getSimpleName());
        NetworkEvent.Context ctx = new NetworkEvent.Context(direction, direction.isServerbound() ? sender : null);
        try {
            r.handler.accept(decoded, () -> ctx);
        } catch (RuntimeException ex) { // the other side's failure does not reach the sender
            ex.printStackTrace();
        }
    }

    public static class MessageBuilder<M> {
        private final SimpleChannel channel;
        private final Class<M> type;
        private final int index;
        private final NetworkDirection direction;
        private BiConsumer<M, FriendlyByteBuf> encoder;
        private Function<FriendlyByteBuf, M> decoder;
        private BiConsumer<M, Supplier<NetworkEvent.Context>> consumer;

        MessageBuilder(SimpleChannel channel, Class<M> type, int index, NetworkDirection direction) {
            this.channel = channel; this.type = type; this.index = index; this.direction = direction;
        }

        public MessageBuilder<M> encoder(BiConsumer<M, FriendlyByteBuf> encoder) { this.encoder = encoder; return this; }
        public MessageBuilder<M> decoder(Function<FriendlyByteBuf, M> decoder) { this.decoder = decoder; return this; }
        public MessageBuilder<M> consumerMainThread(BiConsumer<M, Supplier<NetworkEvent.Context>> c) { consumer = c; return this; }
        public MessageBuilder<M> consumerNetworkThread(BiConsumer<M, Supplier<NetworkEvent.Context>> c) { consumer = c; return this; }

        public void add() {
            channel.registerMessage(index, type, encoder, decoder, consumer, Optional.ofNullable(direction));
        }
    }
}

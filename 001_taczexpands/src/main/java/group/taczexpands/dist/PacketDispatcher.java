package group.taczexpands.dist;

// The name Java callers use for PacketSender.
public final class PacketDispatcher {
    public static final PacketSender INSTANCE = PacketSender.INSTANCE;

    private PacketDispatcher() {
    }
}

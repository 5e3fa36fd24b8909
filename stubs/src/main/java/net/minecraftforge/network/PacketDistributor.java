// Stand-in for Forge (message targets). One JVM holds one client: a target reaches it when it covers the
// server player the client is connected as.
package net.minecraftforge.network;

import java.util.function.BiPredicate;
import java.util.function.Supplier;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;

public class PacketDistributor<T> {
    public static final PacketDistributor<ServerPlayer> PLAYER = new PacketDistributor<>("PLAYER", (p, t) -> p == t);
    public static final PacketDistributor<Void> ALL = new PacketDistributor<>("ALL", (p, t) -> true);
    public static final PacketDistributor<Void> SERVER = new PacketDistributor<>("SERVER", (p, t) -> false);
    public static final PacketDistributor<Entity> TRACKING_ENTITY = new PacketDistributor<>("TRACKING_ENTITY",
            (p, e) -> p != e && p.m_9236_() == e.m_9236_());
    public static final PacketDistributor<Entity> TRACKING_ENTITY_AND_SELF = new PacketDistributor<>("TRACKING_ENTITY_AND_SELF",
            (p, e) -> p == e || p.m_9236_() == e.m_9236_());
    public static final PacketDistributor<TargetPoint> NEAR = new PacketDistributor<>("NEAR",
            (p, t) -> (t.excluded == null || t.excluded != p)
                    && p.m_20275_(t.x, t.y, t.z) <= t.r2);

    public final String name;
    private final BiPredicate<ServerPlayer, T> reaches;

    private PacketDistributor(String name, BiPredicate<ServerPlayer, T> reaches) {
        this.name = name;
        this.reaches = reaches;
    }

    public PacketTarget with(Supplier<T> arg) {
        T value = arg.get();
        return new PacketTarget(this, value, p -> p != null && reaches.test(p, value));
    }

    public PacketTarget noArg() {
        return new PacketTarget(this, null, p -> reaches.test(p, null));
    }

    public static class PacketTarget {
        public final PacketDistributor<?> distributor;
        public final Object arg;
        private final java.util.function.Predicate<ServerPlayer> reaches;

        PacketTarget(PacketDistributor<?> distributor, Object arg, java.util.function.Predicate<ServerPlayer> reaches) {
            this.distributor = distributor;
            this.arg = arg;
            this.reaches = reaches;
        }

        public boolean reaches(ServerPlayer player) { return reaches.test(player); }
    }

    public static final class TargetPoint {
        public final ServerPlayer excluded;
        public final double x, y, z, r2;
        public final Object dim;

        public TargetPoint(ServerPlayer excluded, double x, double y, double z, double r2, Object dim) {
            this.excluded = excluded; this.x = x; this.y = y; this.z = z; this.r2 = r2; this.dim = dim;
        }

        public TargetPoint(double x, double y, double z, double r2, Object dim) { this(null, x, y, z, r2, dim); }

        public static Supplier<TargetPoint> p(double x, double y, double z, double r2, Object dim) {
            TargetPoint tp = new TargetPoint(x, y, z, r2, dim);
            return () -> tp;
        }
    }
}

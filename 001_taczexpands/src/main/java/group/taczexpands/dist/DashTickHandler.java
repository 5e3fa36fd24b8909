package group.taczexpands.dist;

import java.util.WeakHashMap;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public final class DashTickHandler {
    private final WeakHashMap<ServerPlayer, Dash> activeDashes = new WeakHashMap();

    public final WeakHashMap<ServerPlayer, Dash> getActiveDashes() {
        return this.activeDashes;
    }

    public final Vec3 rotationToVector(float yaw, float pitch) {
        float degreesToRadians = 0.017453292F;
        float rX = yaw * degreesToRadians;
        float rY = -pitch * degreesToRadians;
        float cosPitch = (float) Math.cos(rY);
        return (new Vec3(-Math.sin(rX) * (double) cosPitch, Math.sin(rY), Math.cos(rX) * (double) cosPitch)).m_82541_();
    }

    @SubscribeEvent
    public final void onPlayerTick(TickEvent.PlayerTickEvent event) {
        TickEvent.Phase phase = event.phase;
        if (phase == TickEvent.Phase.END && !event.player.m_9236_().f_46443_) {
            Player eventPlayer = event.player;
            ServerPlayer player = eventPlayer instanceof ServerPlayer ? (ServerPlayer) eventPlayer : null;
            if (player == null) {
                return;
            }

            Dash dash = this.activeDashes.get(player);
            if (dash == null) {
                return;
            }

            // A dash that reports it is finished is dropped from the active set
            if (!dash.tick()) {
                this.activeDashes.remove(player);
            }

        }
    }

    public static final DashTickHandler INSTANCE = new DashTickHandler();

    private DashTickHandler() {
    }
}

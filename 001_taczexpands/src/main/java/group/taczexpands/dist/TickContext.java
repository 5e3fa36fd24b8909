/*
 * Player event context that carries a zoom value, passing the player, two nulls and a constant to
 * PlayerEventContext.
 */
package group.taczexpands.dist;

import net.minecraft.server.level.ServerPlayer;

public class TickContext extends PlayerEventContext {
    private final int _zoom;


    public final int getZoom() {
        return _zoom;
    }

    public TickContext(ServerPlayer player, int zoom) {
        super(player, null, 1 >> 2 << 1 ^ 2, null);
        _zoom = zoom;
    }
}

/*
 * Process-wide static state: one kotlin Random seeded from the clock at class load, and an
 * insertion-ordered map from player-and-string pairs to ints, with nothing in this class removing
 * entries.
 */
package group.taczexpands.dist;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Pair;
import kotlin.random.Random;
import kotlin.random.RandomKt;

import net.minecraft.world.entity.player.Player;

public final class GlobalState {
    // The random and the cooldown groups the skills read.
    public static final Random random = RandomKt.Random(System.currentTimeMillis());
    public static final Map<Pair<Player, String>, Integer> coolDowns;

    static {
        coolDowns = new LinkedHashMap();
    }

}

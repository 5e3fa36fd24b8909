package group.taczexpands.dist;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Pair;
import kotlin.random.Random;
import kotlin.random.RandomKt;

import net.minecraft.world.entity.player.Player;

public final class GlobalState {
    private static final Random GLOBAL_RANDOM = RandomKt.Random(System.currentTimeMillis());
    private static final Map GLOBAL_COOLDOWN_GROUP_MAP;

    // The names the skills read them by.
    public static final Random random = GLOBAL_RANDOM;
    public static final Map<Pair<Player, String>, Integer> coolDowns;

    public static final Random getGlobalRandom() {
        return GLOBAL_RANDOM;
    }

    public static final Map<Pair<Player, String>, Integer> getGlobalCooldownGroupMap() {
        return GLOBAL_COOLDOWN_GROUP_MAP;
    }


    static {
        GLOBAL_COOLDOWN_GROUP_MAP = new LinkedHashMap();
    }

    static {
        coolDowns = GLOBAL_COOLDOWN_GROUP_MAP;
    }

}

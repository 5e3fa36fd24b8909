/*
 * Keeps named signals in a static map of end ticks and notifies players when one is raised. The
 * query methods compare stored end ticks with the server's current tick, and removeExpired prunes
 * entries that have passed.
 */
package group.taczexpands.dist;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.ranges.IntRange;

import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.server.ServerLifecycleHooks;

public final class SignalDispatcher{
    public static final SignalDispatcher INSTANCE=new SignalDispatcher();
    private static final Map<String,Integer> SIGNAL_MAP=new LinkedHashMap<>();
    private SignalDispatcher(){}

    public static void addSignal(final String signal,final int duration){
        // A negative duration stores nothing but still dispatches. Otherwise any earlier end tick
        // is replaced: a signal raised at tick 100 for 20 stores 120.
        if(duration >= 0)
            SIGNAL_MAP.put(signal,(ServerLifecycleHooks.getCurrentServer().m_129921_()) + duration);
        for(ServerPlayer serverPlayer:ServerLifecycleHooks.getCurrentServer().m_6846_().m_11314_()){
            for(int index:new IntRange(0,serverPlayer.m_150109_().m_6643_() - 1)){
                // A failing index is printed and skipped, so the remaining indices and players
                // still receive ON_SIGNAL.
                try{
                    CancelHandler.dispatch(EntryTrigger.ON_SIGNAL,new LabelContext(serverPlayer,signal),index);
                }catch(Exception e){
                    e.printStackTrace();
                }
            }
        }
    }

    public final boolean isSignalActive(final String signal){
        final Integer endTick=SIGNAL_MAP.get(signal);
        // The end tick is inclusive: a stored 120 stays active through tick 120, while
        // removeExpired already drops it at 120.
        return endTick != null && ServerLifecycleHooks.getCurrentServer().m_129921_() <= endTick;
    }

    public final int remainingTicks(final String signal){
        final Integer endTick=SIGNAL_MAP.get(signal);
        return endTick != null ? (endTick - ServerLifecycleHooks.getCurrentServer().m_129921_()) : -1;
    }

    public final void removeExpired(){
        final int gameTicks=ServerLifecycleHooks.getCurrentServer().m_129921_();
        SIGNAL_MAP.entrySet().removeIf(entry -> entry.getValue() <= gameTicks);
    }
}

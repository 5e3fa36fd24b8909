// Stand-in for KotlinForForge (the mod being constructed and its mod event bus).
package thedarkcolour.kotlinforforge;

import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModLoadingContext;

public class KotlinModLoadingContext {
    private static final KotlinModLoadingContext INSTANCE = new KotlinModLoadingContext();

    public static KotlinModLoadingContext get() { return INSTANCE; }

    public IEventBus getKEventBus() { return ModLoadingContext.get().getActiveContainer().getEventBus(); }
}

package group.taczexpands.dist;

public final class PluginLifecycle {
   public static final PluginLifecycle INSTANCE;

   public final void reset() {
   }

   private PluginLifecycle() {
   }

   static {
      PluginLifecycle lifecycle = new PluginLifecycle();
      INSTANCE = lifecycle;
   }
}

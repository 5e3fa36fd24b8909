/*
 * Singleton created at class load, offering a reset entry point.
 */
package group.taczexpands.dist;

public final class PluginLifecycle {
   public static final PluginLifecycle INSTANCE;

   public final void reset() {
   }

   private PluginLifecycle() {
   }

   static {
      INSTANCE = new PluginLifecycle();
   }
}

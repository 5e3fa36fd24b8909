/*
 * Checks whether the Bukkit plugin named by pluginNames[0] is enabled, and caches the answer. The
 * static block fills pluginNames before it builds the lazy value, since the check indexes that
 * array. The check runs only on the first isPlaceholderApiPresent call, so a plugin enabled or
 * disabled afterwards is not noticed.
 */
package group.taczexpands.dist;

import kotlin.Lazy;
import kotlin.LazyKt;

import org.bukkit.Bukkit;
import org.bukkit.plugin.PluginManager;

public final class FeatureFlags {
   private static String[] pluginNames;
   private static final Lazy hasPlaceholderApi;
   public static final FeatureFlags INSTANCE;

   private static final boolean isPlaceholderApiEnabled() {
      try {
         PluginManager pluginManager = Bukkit.getPluginManager();
         return pluginManager.isPluginEnabled(pluginNames[0]);
      } catch (Exception e) {
         e.printStackTrace();
         return false;
      }
   }

   private FeatureFlags() {
   }

   public final boolean isPlaceholderApiPresent() {
      return ((Boolean)hasPlaceholderApi.getValue()).booleanValue();
   }

   static {
      initPluginNames();
      INSTANCE = new FeatureFlags();
      hasPlaceholderApi = LazyKt.lazy(FeatureFlags::isPlaceholderApiEnabled);
   }

   private static void initPluginNames() {
      pluginNames = new String[]{StringDecryptor.decrypt("vXS9rg0ijINKW7FT2QeObA==", new long[]{2710516752640412247L, -3055752096093320834L})};
   }
}

/*
 * Reports whether a class named in the static strings table can be loaded, and checks this at most
 * once. The static initializer fills the table before it creates the lazy check. The first
 * isBukkitLoaded call runs checkBukkitClass, and later calls reuse the cached Boolean.
 */
package group.taczexpands.dist;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class ConfigFlags {
   private static String[] strings;
   public static final ConfigFlags INSTANCE;
   private static final Lazy hasBukkitLazy;

   public final boolean isBukkitLoaded() {
      return ((Boolean)hasBukkitLazy.getValue()).booleanValue();
   }

   private ConfigFlags() {
   }

   /**
    * A failed lookup is not thrown to the caller: the exception is printed and the method returns
    * false.
    */
   private static final boolean checkBukkitClass() {
      try {
         Class.forName(strings[0]);
         return true;
      } catch (Exception e) {
         e.printStackTrace();
         return false;
      }
   }

   static {
      initStrings();
      INSTANCE = new ConfigFlags();
      hasBukkitLazy = LazyKt.lazy(ConfigFlags::checkBukkitClass);
   }

   private static void initStrings() {
      String[] strings = new String[1];
      long[] longArray = new long[]{-7491532727132609359L, 1853541308464315629L};
      String decryptStr = StringDecryptor.decrypt("HjQxAsSDnn6NbPkft3ah28xpuu5GCVxvPAoCVor0YQI=", longArray);
      strings[0] = decryptStr;
      ConfigFlags.strings = strings;
   }
}

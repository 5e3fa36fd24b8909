package group.taczexpands.dist;

public abstract non-sealed class IntTagValue extends TagValue {
   private static final Object supplyNull() {
      return null;
   }

   public IntTagValue(String name) {
      super(name, IntTagValue::supplyNull, null);
   }
}

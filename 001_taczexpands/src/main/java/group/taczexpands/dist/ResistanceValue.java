/*
 * Immutable value holding one block's resistance number and four flags: destruction, penetration
 * particles, damage accumulation and deflection. Equality and hashing use all five fields, so
 * instances with the same settings can stand in for one another as map keys. componentN returns
 * fields in constructor order, and copy and copy$default build changed copies without touching the
 * original.
 */
package group.taczexpands.dist;

public final class ResistanceValue {
   private final int resistance;
   private final boolean shouldDestroyBlock;
   private final boolean particleOnPenetrate;
   private final boolean accumulateBlockDamage;
   private final boolean deflectable;

   public final int getResistance() {
      return this.resistance;
   }

   public final boolean getParticleOnPenetrate() {
      return this.particleOnPenetrate;
   }

   public ResistanceValue(int resistance, boolean shouldDestroyBlock, boolean particleOnPenetrate, boolean accumulateBlockDamage, boolean deflectable) {
      this.resistance = resistance;
      this.shouldDestroyBlock = shouldDestroyBlock;
      this.particleOnPenetrate = particleOnPenetrate;
      this.accumulateBlockDamage = accumulateBlockDamage;
      this.deflectable = deflectable;
   }

   /**
    * component1 through component5 return the constructor arguments in order, one each, for
    * positional destructuring.
    */
   public final int component1() {
      return this.resistance;
   }

   public final boolean component4() {
      return this.accumulateBlockDamage;
   }

   public final boolean component5() {
      return this.deflectable;
   }

   // Arguments whose bit is set in mask are replaced by the corresponding field of value.
   public static ResistanceValue copy$default(ResistanceValue value, int resistance, boolean shouldDestroyBlock, boolean particleOnPenetrate, boolean accumulateBlockDamage, boolean deflectable, int mask, Object marker) {
      // Example: mask 9 (bits 1 and 8) takes resistance and accumulateBlockDamage from value and
      // the other three from the arguments. A mask of 0 uses all five arguments.
      if ((mask & 1) != 0) {
         resistance = value.resistance;
      }

      if ((mask & 2) != 0) {
         shouldDestroyBlock = value.shouldDestroyBlock;
      }

      if ((mask & 4) != 0) {
         particleOnPenetrate = value.particleOnPenetrate;
      }

      if ((mask & 8) != 0) {
         accumulateBlockDamage = value.accumulateBlockDamage;
      }

      if ((mask & 16) != 0) {
         deflectable = value.deflectable;
      }

      // This always allocates a new instance, even when every field matches value.
      return value.copy(resistance, shouldDestroyBlock, particleOnPenetrate, accumulateBlockDamage, deflectable);
   }

   public final boolean component2() {
      return this.shouldDestroyBlock;
   }

   public final boolean component3() {
      return this.particleOnPenetrate;
   }

   public final ResistanceValue copy(int resistance, boolean shouldDestroyBlock, boolean particleOnPenetrate, boolean accumulateBlockDamage, boolean deflectable) {
      return new ResistanceValue(resistance, shouldDestroyBlock, particleOnPenetrate, accumulateBlockDamage, deflectable);
   }

   @Override
   public int hashCode() {
      // Folds the fields in declaration order, multiplying by 31 before adding each flag's hash
      // (1231 for true, 1237 for false). Changing this order changes hashes, but the result stays
      // consistent with equals.
      int result = Integer.hashCode(this.resistance);
      result = result * 31 + Boolean.hashCode(this.shouldDestroyBlock);
      result = result * 31 + Boolean.hashCode(this.particleOnPenetrate);
      result = result * 31 + Boolean.hashCode(this.accumulateBlockDamage);
      result = result * 31 + Boolean.hashCode(this.deflectable);
      return result;
   }

   @Override
   public boolean equals(Object other) {
      // Checks identity first, then type, where null fails instanceof. It then compares fields in
      // declaration order and returns at the first mismatch.
      if (this == other) {
         return true;
      } else if (!(other instanceof ResistanceValue)) {
         return false;
      } else {
         ResistanceValue value = (ResistanceValue)other;
         if (this.resistance != value.resistance) {
            return false;
         } else if (this.shouldDestroyBlock != value.shouldDestroyBlock) {
            return false;
         } else if (this.particleOnPenetrate != value.particleOnPenetrate) {
            return false;
         } else if (this.accumulateBlockDamage != value.accumulateBlockDamage) {
            return false;
         } else {
            return this.deflectable == value.deflectable;
         }
      }
   }

   public final boolean getShouldDestroyBlock() {
      return this.shouldDestroyBlock;
   }

   public final boolean getAccumulateBlockDamage() {
      return this.accumulateBlockDamage;
   }

   public final boolean getDeflectable() {
      return this.deflectable;
   }

   @Override
   public String toString() {
      return "BlockResistanceData(resistance=" + this.resistance + ", shouldDestroyBlock=" + this.shouldDestroyBlock + ", particleOnPenetrate=" + this.particleOnPenetrate + ", accumulateBlockDamage=" + this.accumulateBlockDamage + ", deflectable=" + this.deflectable + ')';
   }
}

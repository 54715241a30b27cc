/*
 * A closed float range holding only 0.0: both bounds are 0.0F, it is never empty because 0.0 ≤
 * 0.0, and every instance equals every other with hash 0.
 */
package unnamed;

public final class ZeroRange implements ClosedFloatRange {
   @Override
   public final boolean lessThanOrEqual(Comparable comparable, Comparable comparable1) {
      // Compares as floats, so any Number works; 0.1 against 0 gives false.
      return ((Number)comparable).floatValue() <= ((Number)comparable1).floatValue();
   }

   @Override
   public final boolean equals(Object other) {
      if (other instanceof ZeroRange) {
         return true;
      }

      return false;
   }

   @Override
   public final Comparable getLowerBound() {
      return 0.0F;
   }

   @Override
   public final Comparable getUpperBound() {
      return 0.0F;
   }

   @Override
   public final int hashCode() {
      return 0;
   }

   @Override
   public final boolean isEmpty() {
      return false;
   }

   @Override
   public final String toString() {
      return "0.0..0.0";
   }
}

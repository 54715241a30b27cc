/*
 * Immutable pair of int indices that is checked when it is built: start must be zero or more, and
 * end must not be below start. Equality and hashing use both fields.
 */
package unnamed;

public final class Interval2 {
   public final int start;
   public final int end;

   public Interval2(int start, int end) {
      this.start = start;
      this.end = end;
      // Each check stores its outcome in valid, and ThrowHelpers is called when that outcome is 0.
      byte invalid = 0;
      byte valid;
      if (start >= 0) {
         valid = 1;
      } else {
         valid = 0;
      }

      if (valid == 0) {
         ThrowHelpers.throwIllegalArgument("negative start index");
      }

      // For example, (2, 2) passes as an empty range, while (3, 1) reaches the second throw.
      if (end >= start) {
         valid = 1;
      } else {
         valid = invalid;
      }

      if (valid == 0) {
         ThrowHelpers.throwIllegalArgument("end index greater than start");
      }

   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof Interval2)) {
         return false;
      } else {
         Interval2 that = (Interval2)other;
         int start = this.start;
         if (start != that.start) {
            return false;
         } else {
            return this.end == that.end;
         }
      }
   }

   @Override
   public final int hashCode() {
      // Integer.hashCode returns its argument, so (1, 2) hashes to 2 + 31 = 33.
      return Integer.hashCode(this.end) + this.start * 31;
   }

   @Override
   public final String toString() {
      return HashCombiner.concatInts("Interval(start=", this.start, ", end=", this.end, ")");
   }
}

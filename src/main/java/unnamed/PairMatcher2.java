/*
 * Matches a pair when both arguments equal getFirst and getSecond; a null argument throws.
 */
package unnamed;

public interface PairMatcher2 {
   Object getFirst();

   Object getSecond();

   default boolean matches(Object first, Object second) {
      return first.equals(this.getFirst()) && second.equals(this.getSecond());
   }
}

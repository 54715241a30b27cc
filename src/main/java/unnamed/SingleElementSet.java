/*
 * Immutable set of exactly one element, with size, hash, membership, iteration and text all
 * derived from that element.
 */
package unnamed;

import java.util.Iterator;

public final class SingleElementSet extends ImmutableSetBase {
   public final transient Object element;

   public SingleElementSet(Object element) {
      this.element = element;
   }

   public final int copyIntoArray(Object[] target) {
      // The target needs room for at least one slot; the returned 1 is the count written.
      target[0] = this.element;
      return 1;
   }

   public final boolean contains(Object other) {
      // Calls equals on the stored element, so the element must not be null.
      return this.element.equals(other);
   }

   public final ImmutableListBase asList() {
      Object[] elements = new Object[]{this.element};
      for (int index = 0; index < 1; index++) {
         ListCursor emptyCursor = ImmutableListBase.EMPTY_CURSOR;
         // A null element is reported with its index instead of building the list.
         if (elements[index] == null) {
            ElementChecks.reportNull(HashCombiner.withPrefix(index, "at index "));
            return null;
         }
      }
      return ImmutableListBase.asImmutableList(1, elements);
   }

   public final int hashCode() {
      return this.element.hashCode();
   }

   public final Iterator iterator() {
      return new SingletonIterator(this.element);
   }

   public final int size() {
      return 1;
   }

   public final String toString() {
      // An element printing a gives [a].
      return HashCombiner.concat("[", this.element.toString(), "]");
   }
}

/*
 * Holds a host, a layout node, an offset, two sets and an enabled flag, and compares entries of
 * the two sets at matching offset positions.
 */
package unnamed;

import androidx.compose.ui.Modifier;

public final class SelectionTracker {
   public final yg host;
   public Modifier.Node layout;
   public int offset;
   public rg3 firstSet;
   public rg3 secondSet;
   public boolean enabled;

   public SelectionTracker(yg host, Modifier.Node layout, int offset, rg3 firstSet, rg3 secondSet, boolean enabled) {
      this.host = host;
      this.layout = layout;
      this.offset = offset;
      this.firstSet = firstSet;
      this.secondSet = secondSet;
      this.enabled = enabled;
   }

   /**
    * Both indexes are shifted by offset. The result is false only when the two items are unequal
    * and of different classes, so items of the same class count as a match.
    */
   public final boolean sameItemAt(int firstIndex, int secondIndex) {
      pd3 firstItem = (pd3)this.firstSet.g(this.offset + firstIndex);
      pd3 secondItem = (pd3)this.secondSet.g(this.offset + secondIndex);
      return !GraphRequestUtils.objectsEqual(firstItem, secondItem) && firstItem.getClass() != secondItem.getClass() ? false : true;
   }
}

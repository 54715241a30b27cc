package unnamed;

import androidx.compose.ui.node.ModifierNodeElement;

final class NoOpVisitor extends ModifierNodeElement {
   public static final NoOpVisitor INSTANCE = new NoOpVisitor();

   public NoOpVisitor() {
   }

   @Override
   public final void update(ElementNode node) {
      // the node keeps no state, so there is nothing to update
   }

   /**
    * Equality is by identity, so only INSTANCE equals itself. The fixed hash is consistent with
    * this.
    */
   @Override
   public final boolean equals(Object other) {
      return other == this;
   }

   @Override
   public final int hashCode() {
      return -1063782265;
   }
}

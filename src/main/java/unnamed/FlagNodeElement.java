/*
 * Modifier element that writes size into a LayoutWeightNode's weight and visible into its fill, on
 * create and again on update of a reused node; ErrorBanner passes 1.0 and true for its label.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.node.ModifierNodeElement;
import androidx.compose.foundation.layout.LayoutWeightNode;

public final class FlagNodeElement extends ModifierNodeElement {
   public final float size;
   public final boolean visible;

   public FlagNodeElement(float size, boolean visible) {
      this.size = size;
      this.visible = visible;
   }

   @NotNull
   @Override
   public final Modifier.Node create() {
      LayoutWeightNode node = new LayoutWeightNode();
      node.weight = this.size;
      node.fill = this.visible;
      return node;
   }

   @Override
   public final void update(@NotNull Modifier.Node node) {
      LayoutWeightNode flagNode = (LayoutWeightNode)node;
      flagNode.weight = this.size;
      flagNode.fill = this.visible;
   }

   @Override
   public final boolean equals(@Nullable Object o) {
      if (this != o) {
         FlagNodeElement other = o instanceof FlagNodeElement ? (FlagNodeElement)o : null;
         // Floats compare with !=, so a NaN size equals only the same instance.
         if (other == null || this.size != other.size || this.visible != other.visible) {
            return false;
         }
      }

      return true;
   }

   @Override
   public final int hashCode() {
      // Combines the same two fields that equals compares: 31 times the size hash plus the flag
      // hash.
      return Boolean.hashCode(this.visible) + Float.hashCode(this.size) * 31;
   }
}

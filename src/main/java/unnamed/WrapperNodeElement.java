/*
 * Modifier element that hands an Insets value to a WrapperNode, setting it when create builds the
 * node and again when update reuses one. equals and hashCode depend only on that value, so
 * elements with equal insets count as the same and no update follows.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.node.ModifierNodeElement;
import androidx.core.graphics.Insets;

final class WrapperNodeElement extends ModifierNodeElement {
   @NotNull
   public final Insets value;

   public WrapperNodeElement(@NotNull Insets value) {
      this.value = value;
   }

   @NotNull
   @Override
   public final Modifier.Node create() {
      WrapperNode node = new WrapperNode();
      node.value = this.value;
      return node;
   }

   @Override
   public final void update(@NotNull Modifier.Node node) {
      WrapperNode wrapperNode = (WrapperNode)node;
      wrapperNode.value = this.value;
   }

   @Override
   public final boolean equals(@Nullable Object o) {
      // Any object that is not a WrapperNodeElement, including null, is unequal.
      WrapperNodeElement other = o instanceof WrapperNodeElement ? (WrapperNodeElement)o : null;
      return other != null && GraphRequestUtils.objectsEqual(this.value, other.value);
   }

   @Override
   public final int hashCode() {
      return this.value.hashCode();
   }
}

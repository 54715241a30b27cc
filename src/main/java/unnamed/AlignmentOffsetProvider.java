/*
 * Turns the alignment that an AlignmentSource reports for a placeable into a position offset, and
 * mirrors that offset for right-to-left layouts.
 */
package unnamed;

import androidx.compose.ui.unit.LayoutDirection;
import androidx.compose.ui.layout.Placeable;

public final class AlignmentOffsetProvider extends AppUtil {
   public final AlignmentSource alignmentSource;

   public AlignmentOffsetProvider(AlignmentSource alignmentSource) {
      super(0);
      this.alignmentSource = alignmentSource;
   }

   @Override
   public final Integer getFontVariation(Placeable alignmentLine) {
      return this.alignmentSource.getAlignment(alignmentLine);
   }

   @Override
   public final int resolveFontStyle(int totalSize, int currentSize, LayoutDirection layoutDirection, Placeable placeable, int beforeLine) {
      int alignment = this.alignmentSource.getAlignment(placeable);
      // Integer.MIN_VALUE means there is no alignment, so the result is 0. Example: with
      // beforeLine 30 and alignment 10, LTR gives 20; with totalSize 100 and currentSize 40, RTL
      // gives 100 - 40 - 20 = 40.
      return alignment != Integer.MIN_VALUE ? (layoutDirection == LayoutDirection.Rtl ? totalSize - currentSize - (beforeLine - alignment) : beforeLine - alignment) : 0;
   }
}

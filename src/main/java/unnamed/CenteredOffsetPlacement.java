/*
 * Places a popup centred horizontally over its anchor and offset above it, reading and returning
 * positions packed with x in the high and y in the low 32 bits.
 */
package unnamed;

import androidx.compose.ui.unit.LayoutDirection;

public final class CenteredOffsetPlacement implements PlacementStrategy {
   public final int offset;

   public CenteredOffsetPlacement(int offset) {
      this.offset = offset;
   }

   @Override
   public long calculatePosition(AnchorBounds anchorBounds, long windowSize, LayoutDirection layoutDirection,
         long popupContentSize) {
      int left = anchorBounds.left;
      int width = anchorBounds.getWidth();
      int popupWidth = (int) (popupContentSize >> 32);
      // With left 100, anchor width 200 and popup width 80, x is 160. Off the left edge the popup
      // aligns to the anchor's left; past the window's right edge it aligns to the anchor's right.
      int x = (width - popupWidth) / 2 + left;
      if (x < 0) {
         x = anchorBounds.left;
      } else if (x + popupWidth > (int) (windowSize >> 32)) {
         x = anchorBounds.right - popupWidth;
      }

      int y = anchorBounds.top - (int) (popupContentSize & 0xffffffffL) - this.offset;
      // Without room above the anchor the popup goes below it
      if (y < 0) {
         y = anchorBounds.bottom + this.offset;
      }

      return (long) x << 32 | y & 0xffffffffL;
   }
}

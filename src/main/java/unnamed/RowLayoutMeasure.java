/*
 * Placement step of a row layout. For each row of already measured Placeables, it computes x
 * positions from the item widths plus spacing, then places every item at its x with the row's
 * rowHeights entry as y. Left-to-right layouts spread the widths with
 * DrillUiUtils.distributeSpaceStart, which also receives maxItemsPerRow. Right-to-left layouts use
 * placeSequentially with its flag set to true.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.unit.LayoutDirection;
import androidx.compose.ui.layout.Placeable.PlacementScope;
import androidx.compose.ui.layout.Placeable;

public final class RowLayoutMeasure implements Function1 {
  /**
   * One List of Placeable per row; rowHeights must hold one number at the same index for each row.
   */
  public final ArrayList rows;
  public final MeasureScope measureScope;
  public final float spacing;
  public final int maxItemsPerRow;
  public final ArrayList rowHeights;

  public RowLayoutMeasure(
      ArrayList rows,
      MeasureScope measureScope,
      float spacing,
      int maxItemsPerRow,
      ArrayList rowHeights
  ) {
    this.rows = rows;
    this.measureScope = measureScope;
    this.spacing = spacing;
    this.maxItemsPerRow = maxItemsPerRow;
    this.rowHeights = rowHeights;
  }

  @Override
  public final Object invoke(Object scope) {
    PlacementScope placementScope = (PlacementScope) scope;
    final List rows = this.rows;
    final MeasureScope measureScope = this.measureScope;
    final float spacing = this.spacing;
    final int maxItemsPerRow = this.maxItemsPerRow;
    final ArrayList rowHeights = this.rowHeights;
    int rowIndex = 0;
    for (int i = rows.size(); rowIndex < i; ++rowIndex) {
      List rowItems = (List) rows.get(rowIndex);
      int n = rowItems.size();
      int[] measuredWidths = new int[n];
      int index = 0;
      for (int itemCount = n; index < itemCount; ++index) {
        // Every item except the last gets the spacing, rounded to pixels, added to its width. For
        // example, widths 40, 30 and 50 with 8 px spacing give 48, 38 and 50.
        int paddedWidth = ((Placeable) rowItems.get(index)).width
            + (index < rowItems.size() - 1 ? measureScope.roundToPx(spacing) : 0);
        measuredWidths[index] = paddedWidth;
      }
      int[] positions = new int[n];
      boolean isLtr =
          measureScope.getLayoutDirection() == LayoutDirection.Ltr;
      if (isLtr) {
        DrillUiUtils.distributeSpaceStart(maxItemsPerRow, measuredWidths, positions, false);
      } else {
        DrillUiUtils.placeSequentially(measuredWidths, positions, true);
      }
      int itemIndex = 0;
      for (int itemCount = rowItems.size(); itemIndex < itemCount; ++itemIndex) {
        Placeable item = (Placeable) rowItems.get(itemIndex);
        // A row without a matching rowHeights entry throws IndexOutOfBoundsException here.
        PlacementScope.place(placementScope, item, positions[itemIndex],
            ((Number) rowHeights.get(rowIndex)).intValue());
      }
    }

    return Unit.INSTANCE;
  }
}

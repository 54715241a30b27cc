// Stand-in for Compose Foundation's FlowRow (androidx.compose.foundation.layout.FlowLayoutKt; Compose
// UI cannot be had here; see README "Stand-ins").
package androidx.compose.foundation.layout;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.LayoutKt;
import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.unit.Constraints;
import java.util.Collections;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class FlowLayoutKt {
    private FlowLayoutKt() {
    }

    /**
     * Lays the children out in rows, left to right: a child that no longer fits the width starts a
     * new row. The horizontal arrangement's spacing separates the children of a row, the vertical
     * arrangement's the rows. The content is given no scope (the app's items read none).
     */
    public static void FlowRow(Modifier modifier, Arrangement.Horizontal horizontalArrangement,
            Arrangement.Vertical verticalArrangement, Function3<Object, ? super Composer, ? super Integer, Unit> content,
            Composer composer, int changed) {
        // Only the spacing of each arrangement is read, and the arrangement's own positioning,
        // such as centring, is ignored; Compose's FlowRow arranges each row with it.
        MeasurePolicy policy = (scope, measurables, constraints) -> measure(scope, measurables, constraints,
                horizontalArrangement.getSpacing(), verticalArrangement.getSpacing());
        LayoutKt.Layout((c, flags) -> content.invoke(null, c, 0), modifier, policy, composer, 0, 0);
    }

    private static androidx.compose.ui.layout.MeasureResult measure(MeasureScope scope,
            List<? extends Measurable> measurables, long constraints, float horizontalSpacing, float verticalSpacing) {
        int maxWidth = Constraints.maxWidth(constraints);
        int gapX = scope.roundToPx(horizontalSpacing);
        int gapY = scope.roundToPx(verticalSpacing);
        long childConstraints = Constraints.create(0, maxWidth, 0, Constraints.maxHeight(constraints));
        int count = measurables.size();
        Placeable[] placeables = new Placeable[count];
        int[] xs = new int[count];
        int[] ys = new int[count];
        int x = 0;
        int y = 0;
        int rowHeight = 0;
        int width = 0;
        for (int i = 0; i < count; i++) {
            Placeable placeable = measurables.get(i).measure(childConstraints);
            placeables[i] = placeable;
            if (x > 0 && maxWidth != Constraints.Infinity && x + gapX + placeable.width > maxWidth) {
                y += rowHeight + gapY;
                x = 0;
                rowHeight = 0;
            }
            if (x > 0) {
                x += gapX;
            }
            xs[i] = x;
            ys[i] = y;
            x += placeable.width;
            rowHeight = Math.max(rowHeight, placeable.height);
            width = Math.max(width, x);
        }
        int height = count == 0 ? 0 : y + rowHeight;
        int layoutWidth = Math.max(width, Constraints.minWidth(constraints));
        int layoutHeight = Math.max(height, Constraints.minHeight(constraints));
        return scope.layout(layoutWidth, layoutHeight, Collections.emptyMap(), placementScope -> {
            for (int i = 0; i < count; i++) {
                // place does not mirror x, so a right-to-left layout still fills each row from the
                // left, unlike Compose's FlowRow.
                placementScope.place(placeables[i], xs[i], ys[i]);
            }
            return Unit.INSTANCE;
        });
    }
}

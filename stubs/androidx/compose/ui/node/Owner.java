// Stand-in for Compose UI's androidx.compose.ui.node.Owner (Compose UI cannot be had here; see
// README "Stand-ins"): the view that holds a layout-node tree (AbstractComposeView).
package androidx.compose.ui.node;

import android.view.View;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;

public interface Owner {
    View getView();

    Density getDensity();

    LayoutDirection getLayoutDirection();

    /** The tree must be measured and laid out again. */
    void onRequestMeasure(LayoutNode layoutNode);

    /** The tree must be drawn again. */
    void onInvalidate(LayoutNode layoutNode);
}

// Stand-in for Compose Foundation's androidx.compose.foundation.layout.RowScopeInstance (Compose
// UI cannot be had here; see README "Stand-ins").
package androidx.compose.foundation.layout;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

public final class RowScopeInstance {
    public static final RowScopeInstance INSTANCE = new RowScopeInstance();

    private RowScopeInstance() {
    }

    public Modifier weight(Modifier modifier, float weight, boolean fill) {
        return modifier.then(new LayoutWeightElement(weight, fill));
    }

    public Modifier align(Modifier modifier, Alignment.Vertical alignment) {
        return modifier.then(new CrossAxisAlignElement(alignment));
    }
}

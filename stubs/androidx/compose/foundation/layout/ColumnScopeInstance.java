// Stand-in for Compose Foundation's androidx.compose.foundation.layout.ColumnScopeInstance
// (Compose UI cannot be had here; see README "Stand-ins").
package androidx.compose.foundation.layout;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

public final class ColumnScopeInstance {
    public static final ColumnScopeInstance INSTANCE = new ColumnScopeInstance();

    private ColumnScopeInstance() {
    }

    public Modifier weight(Modifier modifier, float weight, boolean fill) {
        return modifier.then(new LayoutWeightElement(weight, fill));
    }

    public Modifier align(Modifier modifier, Alignment.Horizontal alignment) {
        return modifier.then(new CrossAxisAlignElement(alignment));
    }

    /** weight(1f, fill), as the code's outlined call of it reads (AppUtil's wizard pages). */
    public Modifier weighted(Modifier modifier, boolean fill) {
        return weight(modifier, 1f, fill);
    }

    /** weight(1f, fill) in the two-argument shape AppUiUtils' wizard columns call. */
    public Modifier weight(Modifier modifier, boolean fill) {
        return weight(modifier, 1f, fill);
    }
}

// Stand-in for Compose Foundation's androidx.compose.foundation.layout.BoxScopeInstance (Compose
// UI cannot be had here; see README "Stand-ins").
package androidx.compose.foundation.layout;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

public final class BoxScopeInstance {
    public static final BoxScopeInstance INSTANCE = new BoxScopeInstance();

    private BoxScopeInstance() {
    }

    public Modifier align(Modifier modifier, Alignment alignment) {
        return modifier.then(new BoxChildDataElement(alignment, false));
    }

    public Modifier matchParentSize(Modifier modifier) {
        return modifier.then(new BoxChildDataElement(null, true));
    }
}

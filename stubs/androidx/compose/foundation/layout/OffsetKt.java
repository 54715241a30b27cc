// Stand-in for Compose Foundation's androidx.compose.foundation.layout.OffsetKt (Compose UI cannot
// be had here; see README "Stand-ins"). Offsets are dp floats.
package androidx.compose.foundation.layout;

import androidx.compose.ui.Modifier;

public final class OffsetKt {
    private OffsetKt() {
    }

    public static Modifier offset(Modifier modifier, float x, float y) {
        return modifier.then(new OffsetElement(x, y, true));
    }

    public static Modifier absoluteOffset(Modifier modifier, float x, float y) {
        return modifier.then(new OffsetElement(x, y, false));
    }
}

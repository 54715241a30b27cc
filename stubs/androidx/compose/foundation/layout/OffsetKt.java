// Stand-in for Compose Foundation's androidx.compose.foundation.layout.OffsetKt (Compose UI cannot
// be had here; see README "Stand-ins"). Offsets are dp floats.
package androidx.compose.foundation.layout;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.IntOffset;
import kotlin.jvm.functions.Function1;

public final class OffsetKt {
    private OffsetKt() {
    }

    public static Modifier offset(Modifier modifier, float x, float y) {
        return modifier.then(new OffsetElement(x, y, true));
    }

    public static Modifier absoluteOffset(Modifier modifier, float x, float y) {
        return modifier.then(new OffsetElement(x, y, false));
    }

    /** Moves the content by the IntOffset (pixels) offset gives; read at placement, so state it reads moves the content without a new measure. */
    public static Modifier offset(Modifier modifier, Function1<? super Density, IntOffset> offset) {
        return modifier.then(new OffsetPxElement(offset));
    }
}

package unnamed;

import androidx.compose.foundation.layout.FillElement;
import androidx.compose.foundation.layout.SizeKt;

/**
 * R8-merged class: only its Compose UI members are here (fill modifiers);
 * they hand on to the canonical code (see docs/names.md). Other parts add their own members.
 */
public final class FillModifiers {
    private FillModifiers() {
    }

    public static final FillElement FILL_MAX_SIZE = SizeKt.FillWholeMaxSize;

    public static final FillElement FILL_MAX_HEIGHT = SizeKt.FillWholeMaxHeight;
}

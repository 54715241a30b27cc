package unnamed;

import androidx.compose.foundation.layout.OffsetKt;
import androidx.compose.ui.Modifier;

/**
 * R8-merged class: only its Compose UI members are here (offset modifiers);
 * they hand on to the canonical code (see docs/names.md). Other parts add their own members.
 */
public final class ModifierTranslate {
    private ModifierTranslate() {
    }

    /** OffsetKt.offset; mask bits 1, 2 zero x, y. */
    public static Modifier translate(Modifier modifier, float x, float y, int mask) {
        return OffsetKt.offset(modifier, (mask & 1) != 0 ? 0f : x, (mask & 2) != 0 ? 0f : y);
    }

    /** OffsetKt.offset; mask bits 1, 2 zero x, y. */
    public static Modifier offset(Modifier modifier, float x, float y, int mask) {
        return OffsetKt.offset(modifier, (mask & 1) != 0 ? 0f : x, (mask & 2) != 0 ? 0f : y);
    }
}

package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.graphics.Shape;

/**
 * R8-merged class: only its Compose UI members are here (clip modifiers);
 * they hand on to the canonical code (see docs/names.md). Other parts add their own members.
 */
public final class Requirements {
    private Requirements() {
    }

    /** ClipKt.clip. */
    public static Modifier clip(Modifier modifier, Shape shape) {
        return ClipKt.clip(modifier, shape);
    }

    /** Kotlin's require() failing with its message: an IllegalArgumentException. */
    public static void fail(String message) {
        throw new IllegalArgumentException(message);
    }
}

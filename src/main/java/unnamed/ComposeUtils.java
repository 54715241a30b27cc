package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.graphics.Shape;

/**
 * R8-merged class: only its Compose UI members are here (materializeModifier);
 * they hand on to the canonical code (see docs/names.md). Other parts add their own members.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class ComposeUtils {
    private ComposeUtils() {
    }

    /** ComposedModifierKt.materializeModifier. */
    public static Modifier resolveModifier(Composer composer, Modifier modifier) {
        return ComposedModifierKt.materializeModifier(composer, modifier);
    }

    /** ComposedModifierKt.materializeModifier. */
    public static Modifier materializeModifier(Composer composer, Modifier modifier) {
        return ComposedModifierKt.materializeModifier(composer, modifier);
    }

    /** ComposedModifierKt.materializeModifier. */
    public static Modifier resolve(Composer composer, Modifier modifier) {
        return ComposedModifierKt.materializeModifier(composer, modifier);
    }

    /** ClipKt.clip. */
    public static Modifier clip(Modifier modifier, Shape shape) {
        return ClipKt.clip(modifier, shape);
    }
}

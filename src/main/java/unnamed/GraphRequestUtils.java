package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;

/**
 * R8-merged class: only its Compose UI members are here (materializeModifier);
 * they hand on to the canonical code (see docs/names.md). Other parts add their own members.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public class GraphRequestUtils {
    public GraphRequestUtils() {
    }

    /** ComposedModifierKt.materializeModifier. */
    public static Modifier materializeModifier(Composer composer, Modifier modifier) {
        return ComposedModifierKt.materializeModifier(composer, modifier);
    }

    /** ComposedModifierKt.materializeModifier. */
    public static Modifier rememberWithDefault(Composer composer, Modifier modifier) {
        return ComposedModifierKt.materializeModifier(composer, modifier);
    }

    /** ComposedModifierKt.materializeModifier. */
    public static Modifier materialize(Composer composer, Modifier modifier) {
        return ComposedModifierKt.materializeModifier(composer, modifier);
    }

    /** ComposedModifierKt.materializeModifier. */
    public static Modifier R(Composer composer, Modifier modifier) {
        return ComposedModifierKt.materializeModifier(composer, modifier);
    }

    /** ComposedModifierKt.materializeModifier. */
    public static Modifier rememberModifier(Composer composer, Modifier modifier) {
        return ComposedModifierKt.materializeModifier(composer, modifier);
    }

    /** ComposedModifierKt.materializeModifier. */
    public static Modifier resolveModifier(Composer composer, Modifier modifier) {
        return ComposedModifierKt.materializeModifier(composer, modifier);
    }

    /** ComposedModifierKt.materializeModifier. */
    public static Modifier composeModifier(Composer composer, Modifier modifier) {
        return ComposedModifierKt.materializeModifier(composer, modifier);
    }

    /** ComposedModifierKt.materializeModifier. */
    public static Modifier applyCompositionModifier(Composer composer, Modifier modifier) {
        return ComposedModifierKt.materializeModifier(composer, modifier);
    }
}

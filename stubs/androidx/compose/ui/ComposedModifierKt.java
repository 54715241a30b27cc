// Stand-in for Compose UI's androidx.compose.ui.ComposedModifierKt (Compose UI cannot be had here;
// see README "Stand-ins").
package androidx.compose.ui;

import androidx.compose.runtime.Composer;

public final class ComposedModifierKt {
    private ComposedModifierKt() {
    }

    /**
     * The chain with its composed parts resolved in the current composition, as a Layout hands it
     * to its node. The stand-in has no composed (factory) modifiers, so every chain comes back as
     * it is.
     */
    public static Modifier materializeModifier(Composer composer, Modifier modifier) {
        return modifier;
    }
}

package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function2;

/**
 * R8-merged class: only its Compose UI members are here (setting the key hash on a layout node, materializeModifier);
 * they hand on to the canonical code (see docs/names.md). Other parts add their own members.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class ComposeHelpers {
    private ComposeHelpers() {
    }

    /**
     * Sets the key hash on the current node: the code has already found it new or changed, so the
     * value is remembered and handed to the node through setter.
     */
    public static void setCompositeKeyHash(int hash, Composer composer, Function2 setter, Composer applyComposer) {
        composer.updateRememberedValue(hash);
        applyComposer.apply(hash, setter);
    }

    /** ComposeHelpers.setCompositeKeyHash. */
    public static void setKeyHash(int hash, Composer composer, Function2 setter, Composer applyComposer) {
        ComposeHelpers.setCompositeKeyHash(hash, composer, setter, applyComposer);
    }

    /** ComposeHelpers.setCompositeKeyHash. */
    public static void setCompositeHash(int hash, Composer composer, Function2 setter, Composer applyComposer) {
        ComposeHelpers.setCompositeKeyHash(hash, composer, setter, applyComposer);
    }

    /** ComposedModifierKt.materializeModifier. */
    public static Modifier materializeModifier(Composer composer, Modifier modifier) {
        return ComposedModifierKt.materializeModifier(composer, modifier);
    }

    /** ComposedModifierKt.materializeModifier. */
    public static Modifier materialize(Composer composer, Modifier modifier) {
        return ComposedModifierKt.materializeModifier(composer, modifier);
    }
}

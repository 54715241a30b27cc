/*
 * Reads the overscroll factory provided through a composition local and remembers one effect per
 * factory. It also appends a fixed modifier element to a given modifier.
 */
package unnamed;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ProvidableCompositionLocal;
public abstract class ComposeLocalHelpers {

    public static final ProvidableCompositionLocal<OverscrollFactory> localProvider;

    static {
        localProvider = OverscrollLocals.factory;
    }

    public static final Modifier wrapModifier(Modifier modifier3) {
        // Keeps the receiver's elements and appends a new at3 on every call.
        return modifier3.then(new at3());
    }

    public static final OverscrollHandler readProvidedValue(Composer composer) {

        composer.startReplaceGroup(282942128);

        OverscrollFactory provider = (OverscrollFactory) composer.consume(localProvider);

        // The replace group is closed before returning null, so the group's start and end stay
        // balanced even when nothing is provided.
        if (provider == null) {
            composer.endReplaceGroup();
            return null;
        }

        boolean changed = composer.changed(provider);
        Object value = composer.rememberedValue();
        // A new effect is made when the factory differs from the last composition or the slot
        // still holds the EmptyHolder marker; otherwise the remembered effect is reused.
        if (changed || value == EmptyHolder.a) {
            value = provider.createOverscrollEffect();
            composer.updateRememberedValue(value);
        }

        OverscrollHandler provided = (OverscrollHandler) value;
        composer.endReplaceGroup();

        return provided;
    }
}

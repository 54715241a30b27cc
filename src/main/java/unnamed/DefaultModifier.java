package unnamed;

import androidx.compose.ui.Modifier;

/** Holder: the empty Modifier (Modifier.Companion) under the name UiHelpers reads it by. */
public final class DefaultModifier {
    public static final Modifier INSTANCE = Modifier.Companion;

    private DefaultModifier() {
    }
}

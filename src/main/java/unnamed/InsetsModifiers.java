package unnamed;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.ui.Modifier;

/** R8-merged bag: only these members are here: windowInsetsPadding = padding by the given insets. */
public final class InsetsModifiers {
    private InsetsModifiers() {
    }

    public static Modifier windowInsetsPadding(Modifier modifier, Insets2 insets) {
        return PaddingKt.padding(modifier, insets.start, insets.top, insets.end, insets.bottom);
    }

    /** Padding by window insets (pixels, read when measured: a dialog's card). */
    public static Modifier windowInsetsPadding(Modifier modifier, cp5 insets) {
        return modifier.then(new InsetsPaddingElement(insets));
    }
}

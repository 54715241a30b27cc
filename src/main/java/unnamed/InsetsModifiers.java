package unnamed;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.ui.Modifier;

/** R8-merged bag: only this member is here: windowInsetsPadding = padding by the given insets (dp). */
public final class InsetsModifiers {
    private InsetsModifiers() {
    }

    public static Modifier windowInsetsPadding(Modifier modifier, Insets2 insets) {
        return PaddingKt.padding(modifier, insets.start, insets.top, insets.end, insets.bottom);
    }
}

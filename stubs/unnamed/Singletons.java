package unnamed;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.BiasAlignment;

/** Bag: Compose's alignment constants as CommonUtilsKt.showFabWithIcon reads them. */
public final class Singletons {
    private Singletons() {
    }

    public static final BiasAlignment topStart = (BiasAlignment) Alignment.TopStart;
}

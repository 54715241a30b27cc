package unnamed;

import androidx.compose.ui.Alignment;

/** Holder: the code's name for the slider box's content alignment (Alignment.CenterStart). */
public final class LayoutToken {
    private LayoutToken() {
    }

    public static final Alignment DEFAULT = Alignment.CenterStart;
}

package unnamed;

import androidx.compose.ui.Alignment;

/** Holder: the alignments TextComposables.showLabel names (Compose's Alignment.Center, CenterVertically). */
public final class ScreenLocation {
    public static final Alignment CENTER = Alignment.Center;
    public static final Alignment.Vertical CENTER_VERTICAL = Alignment.CenterVertically;

    private ScreenLocation() {
    }
}

package unnamed;

/** STAND-IN (bag): foundation's lazy beyond-bounds modifier; this host's pager keeps no pages outside the viewport, so the modifier is handed back as it is. */
public final class BeyondBoundsHelper {

    private BeyondBoundsHelper() {
    }

    public static androidx.compose.ui.Modifier modifier(BeyondBoundsState state, Object beyondBoundsInfo, ScrollOrientation orientation) {
        return androidx.compose.ui.Modifier.Companion;
    }
}

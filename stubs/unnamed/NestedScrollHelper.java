package unnamed;

/** STAND-IN (bag): Compose's nestedScroll modifier; this host has no nested scrolling, so the modifier is handed back as it is. */
public final class NestedScrollHelper {

    private NestedScrollHelper() {
    }

    public static androidx.compose.ui.Modifier nestedScroll(androidx.compose.ui.Modifier modifier, ScrollConnection connection, Object dispatcher) {
        return modifier;
    }
}

package unnamed;

/** STAND-IN (bag): the pager's pointer-input modifier; this host's pager takes no drags, so the modifier is handed back as it is. */
public final class PointerInput {

    private PointerInput() {
    }

    public static androidx.compose.ui.Modifier modifier(androidx.compose.ui.Modifier modifier, boolean enabled, PointerHandler handler) {
        return modifier;
    }
}

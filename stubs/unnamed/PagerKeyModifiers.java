package unnamed;

/** STAND-IN (bag): the pager's key modifier; this host sends no keys to pages, so the modifier is handed back as it is. */
public final class PagerKeyModifiers {

    private PagerKeyModifiers() {
    }

    public static androidx.compose.ui.Modifier create(androidx.compose.ui.Modifier modifier, DelayedValue state, PagerKeyHandler handler) {
        return modifier;
    }
}

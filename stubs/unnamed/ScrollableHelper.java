package unnamed;

/** STAND-IN (bag): foundation's scrollable modifier as the pager chains it; this host's pager takes no scroll, so the modifier is handed back as it is. */
public final class ScrollableHelper {

    private ScrollableHelper() {
    }

    public static androidx.compose.ui.Modifier scrollable(androidx.compose.ui.Modifier modifier, DelayedValue state, ScrollOrientation orientation, PageSizing overscroll, boolean enabled, PagerFlingAdapter fling, androidx.compose.foundation.interaction.MutableInteractionSource interactions, OverscrollHandler overscrollHandler) {
        return modifier;
    }
}

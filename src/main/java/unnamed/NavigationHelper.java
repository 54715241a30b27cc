package unnamed;

/**
 * Holder (docs/names.md, "Start path and navigation"): going back in the navigation session
 * (EditorSession.updateSelection) under the name some callers use.
 */
public final class NavigationHelper {
    private NavigationHelper() {
    }

    public static void navigate(EditorSession session, int selection, String route, int mask) {
        EditorSession.updateSelection(session, selection, route, mask);
    }
}

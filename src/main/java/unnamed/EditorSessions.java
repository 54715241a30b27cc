package unnamed;

/**
 * Holder (docs/names.md, "Start path and navigation"): going back in the navigation session
 * (EditorSession.updateSelection) under the names some callers use.
 */
public final class EditorSessions {
    private EditorSessions() {
    }

    public static void updateSelection(EditorSession session, int selection, String route, int mask) {
        EditorSession.updateSelection(session, selection, route, mask);
    }

    public static void close(EditorSession session, int selection, String route, int mask) {
        EditorSession.updateSelection(session, selection, route, mask);
    }
}

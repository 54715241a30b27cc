package unnamed;

/**
 * Holder (docs/names.md, "Start path and navigation"): the navigation session's static navigate
 * under the names some callers use.
 */
public final class Navigator {
    private Navigator() {
    }

    public static void navigate(EditorSession session, ChooserType screen, String route, ArgumentBundle args, int index, int mask) {
        EditorSession.navigate(session, screen, route, args, index, mask);
    }

    public static void navigateWith(EditorSession session, ChooserType screen, String route, ArgumentBundle args, int index, int mask) {
        EditorSession.navigate(session, screen, route, args, index, mask);
    }

    public static void open(EditorSession session, ChooserType screen, String route, ArgumentBundle args, int index, int mask) {
        EditorSession.navigate(session, screen, route, args, index, mask);
    }
}

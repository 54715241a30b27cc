package unnamed;

/**
 * STAND-IN: the value ComposeContentProvider provides to ComposeLocalHelpers.localProvider (a
 * library composition local; nothing in the code makes a ComposeContentProvider). No provider: null.
 */
public final class LocalDefaults {
    public static final OverscrollFactory VALUE = null;

    private LocalDefaults() {
    }
}

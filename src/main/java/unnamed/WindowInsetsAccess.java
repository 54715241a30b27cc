package unnamed;

import androidx.compose.runtime.Composer;

/**
 * Compose foundation's WindowInsets.Companion.current (the editor pads its form by the soft
 * keyboard): the view's insets. This host has no soft keyboard, so the IME insets are none.
 */
public final class WindowInsetsAccess {
    /** The IME's insets (dp). */
    public final Insets2 ime = new Insets2(0f, 0f, 0f, 0f);

    private static final WindowInsetsAccess NONE = new WindowInsetsAccess();

    public static WindowInsetsAccess current(Composer composer) {
        return NONE;
    }
}

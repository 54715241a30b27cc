package unnamed;

import androidx.core.graphics.Insets;

/** STAND-IN for Compose foundation's AndroidWindowInsets: one inset type of the window (e() = its insets). */
public final class yh {
    private final Insets insets;

    public yh(Insets insets) {
        this.insets = insets;
    }

    public Insets e() {
        return insets;
    }
}

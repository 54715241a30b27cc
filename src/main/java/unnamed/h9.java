package unnamed;

import androidx.core.graphics.Insets;

/** The window's size (a: width in the high 32 bits, height in the low) and its insets (b), as WindowMetricsUtil keeps them. */
public final class h9 {
    public final long a;
    public final Insets b;

    public h9(long size, Insets insets) {
        this.a = size;
        this.b = insets;
    }
}

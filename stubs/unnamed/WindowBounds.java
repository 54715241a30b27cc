package unnamed;

import android.graphics.Rect;

/** STAND-IN for androidx.window's WindowMetrics as the bounds helpers give it: a() = the bounds. */
public final class WindowBounds {
    private final Rect bounds;

    public WindowBounds(Rect bounds) {
        this.bounds = bounds;
    }

    public Rect a() {
        return new Rect(bounds);
    }
}

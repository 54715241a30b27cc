/*
 * Wraps a platform WindowInsets held in the inherited field c and exposes it through tp5's
 * overridable methods. b and c return new WindowInsetsCompat values built from the platform's
 * consumeStableInsets and consumeSystemWindowInsets, and s reports whether the insets are
 * consumed. l builds the stable insets on first request and caches them in cachedStableInsets,
 * which z can replace and the copy constructor takes over from the other wrapper.
 */
package unnamed;

import androidx.core.view.WindowInsetsCompat;
import androidx.core.graphics.Insets;
import android.view.WindowInsets;

public class WindowInsetsWrapper extends tp5 {
    public Insets cachedStableInsets = null;

    public WindowInsetsWrapper(WindowInsetsCompat host, WindowInsetsWrapper other) {
        super(host, other);
        this.cachedStableInsets = other.cachedStableInsets;
    }

    @Override
    public WindowInsetsCompat b() {
        return WindowInsetsCompat.toWindowInsetsCompat(this.c.consumeStableInsets(), null);
    }

    @Override
    public WindowInsetsCompat c() {
        return WindowInsetsCompat.toWindowInsetsCompat(this.c.consumeSystemWindowInsets(), null);
    }

    @Override
    public final Insets l() {
        // A null cache, including one set by z(null), makes this call rebuild the insets from c.
        if (this.cachedStableInsets == null) {
            WindowInsets windowInsets = this.c;
            int stableInsetLeft = windowInsets.getStableInsetLeft();
            int stableInsetTop = windowInsets.getStableInsetTop();
            int stableInsetRight = windowInsets.getStableInsetRight();
            int stableInsetBottom = windowInsets.getStableInsetBottom();
            this.cachedStableInsets = Insets.of(stableInsetLeft, stableInsetTop, stableInsetRight, stableInsetBottom);
        }
        return this.cachedStableInsets;
    }

    @Override
    public boolean s() {
        return this.c.isConsumed();
    }

    @Override
    public void z(Insets stableInsets) {
        this.cachedStableInsets = stableInsets;
    }

    public WindowInsetsWrapper(WindowInsetsCompat host, WindowInsets windowInsets) {
        super(host, windowInsets);
    }
}

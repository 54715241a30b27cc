package unnamed;

import android.view.WindowInsets;

public class WindowInsetsWrapper extends tp5 {
    public vj2 cachedStableInsets = null;

    public WindowInsetsWrapper(eq5 host, WindowInsetsWrapper other) {
        super(host, other);
        this.cachedStableInsets = other.cachedStableInsets;
    }

    @Override
    public eq5 b() {
        return eq5.c(this.c.consumeStableInsets(), null);
    }

    @Override
    public eq5 c() {
        return eq5.c(this.c.consumeSystemWindowInsets(), null);
    }

    @Override
    public final vj2 l() {
        if (this.cachedStableInsets == null) {
            WindowInsets windowInsets = this.c;
            int stableInsetLeft = windowInsets.getStableInsetLeft();
            int stableInsetTop = windowInsets.getStableInsetTop();
            int stableInsetRight = windowInsets.getStableInsetRight();
            int stableInsetBottom = windowInsets.getStableInsetBottom();
            this.cachedStableInsets = vj2.c(stableInsetLeft, stableInsetTop, stableInsetRight, stableInsetBottom);
        }
        return this.cachedStableInsets;
    }

    @Override
    public boolean s() {
        return this.c.isConsumed();
    }

    @Override
    public void z(vj2 stableInsets) {
        this.cachedStableInsets = stableInsets;
    }

    public WindowInsetsWrapper(eq5 host, WindowInsets windowInsets) {
        super(host, windowInsets);
    }
}

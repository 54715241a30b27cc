package unnamed;

import androidx.compose.foundation.layout.BoxScopeInstance;

/**
 * Holder: the code's name for BoxScopeInstance; it hands on to the canonical code (see docs/names.md).
 */
public final class BoxScopeHolder {
    private BoxScopeHolder() {
    }

    public static final BoxScopeInstance INSTANCE = BoxScopeInstance.INSTANCE;

    public static final BoxScopeInstance instance = BoxScopeInstance.INSTANCE;
}

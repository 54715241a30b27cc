package unnamed;

import androidx.compose.foundation.layout.BoxScopeInstance;

/**
 * Holder: the code's name for BoxScopeInstance; it hands on to the canonical code (see docs/names.md).
 */
public final class BoxScopeImpl {
    private BoxScopeImpl() {
    }

    public static final BoxScopeInstance INSTANCE = BoxScopeInstance.INSTANCE;
}

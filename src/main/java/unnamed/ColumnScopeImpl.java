package unnamed;

import androidx.compose.foundation.layout.ColumnScopeInstance;

/**
 * Holder: the code's name for ColumnScopeInstance; it hands on to the canonical code (see docs/names.md).
 */
public final class ColumnScopeImpl {
    private ColumnScopeImpl() {
    }

    public static final ColumnScopeInstance INSTANCE = ColumnScopeInstance.INSTANCE;
}

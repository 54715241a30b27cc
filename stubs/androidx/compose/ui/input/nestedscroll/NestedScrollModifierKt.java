// Stand-in for Compose UI's androidx.compose.ui.input.nestedscroll.nestedScroll (see README
// "Stand-ins"): the stand-in's scrolling (ScrollState, verticalScroll) scrolls only by its own
// drags and dispatches no nested scroll, so the connection is never called and the modifier is
// returned as it is.
package androidx.compose.ui.input.nestedscroll;

import androidx.compose.ui.Modifier;

public final class NestedScrollModifierKt {
    private NestedScrollModifierKt() {
    }

    public static Modifier nestedScroll(Modifier modifier, NestedScrollConnection connection, Object dispatcher) {
        return modifier;
    }
}

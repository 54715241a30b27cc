package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection;
import androidx.compose.ui.input.nestedscroll.NestedScrollModifierKt;

/**
 * R8-merged static bag: only its Compose UI member is here (I = nestedScroll), handing on to the
 * canonical code (docs/names.md); other parts add their own members.
 */
public final class v06 {
    private v06() {
    }

    /** NestedScrollModifierKt.nestedScroll. */
    public static Modifier I(Modifier modifier, NestedScrollConnection connection, Object dispatcher) {
        return NestedScrollModifierKt.nestedScroll(modifier, connection, dispatcher);
    }
}

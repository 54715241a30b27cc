package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

/**
 * R8-merged class: only its Compose UI members are here (arrangements);
 * they hand on to the canonical code (see docs/names.md). Other parts add their own members.
 */
public final class cf5 {
    private cf5() {
    }

    public static final Arrangement.Vertical c = Arrangement.Top;

    public static final Arrangement.Horizontal a = Arrangement.Start;

    /** Arrangement.placeLeftOrTop. */
    public static void c0(int totalSize, int[] sizes, int[] outPositions, boolean reversed) {
        Arrangement.placeLeftOrTop(totalSize, sizes, outPositions, reversed);
    }

    /**
     * The space between two sections of a settings column (ComposeContentLambda 2, the account
     * screen; the modifier defaults when null): 16 dp high (chosen).
     */
    public static void j(Modifier modifier, Composer composer, int changed) {
        SpacerKt.Spacer(SizeKt.height(modifier == null ? Modifier.Companion : modifier, 16.0F), composer, 0);
    }
}

package unnamed;

import androidx.compose.ui.text.TextRange;

/** R8-merged bag: only TextRange's collapsed test (d) and start (g) are here. */
public final class y95 {
    private y95() {
    }

    public static boolean d(long range) {
        return TextRange.getCollapsed(range);
    }

    public static int g(long range) {
        return TextRange.getStart(range);
    }
}

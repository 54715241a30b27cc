// Stand-in for Compose Foundation's androidx.compose.foundation.ScrollKt (Compose UI cannot be had
// here; see README "Stand-ins"): scrolling containers. A container measures its content without a
// limit along its axis, shows the part its ScrollState points at, clips the rest, and scrolls by
// the drags on it.
package androidx.compose.foundation;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class ScrollKt {
    private ScrollKt() {
    }

    /** A ScrollState remembered in the composition. Bit 0 of defaults: no initial value given (0). */
    public static ScrollState rememberScrollState(int initial, Composer composer, int changed, int defaults) {
        int start = (defaults & 1) != 0 ? 0 : initial;
        composer.startReplaceGroup(-1464256199);
        Object state = composer.rememberedValue();
        if (state == Composer.Companion.getEmpty()) {
            state = new ScrollState(start);
            composer.updateRememberedValue(state);
        }
        composer.endReplaceGroup();
        return (ScrollState) state;
    }

    /**
     * Scrolls the content vertically. enabled: whether drags scroll it; reverseScrolling: value 0
     * shows the bottom. The fling behavior is not modelled: a drag scrolls as far as it goes.
     */
    public static Modifier verticalScroll(Modifier modifier, ScrollState state, boolean enabled, Object flingBehavior,
            boolean reverseScrolling) {
        return modifier.then(new ScrollingLayoutElement(state, reverseScrolling, true, enabled));
    }

    public static Modifier horizontalScroll(Modifier modifier, ScrollState state, boolean enabled, Object flingBehavior,
            boolean reverseScrolling) {
        return modifier.then(new ScrollingLayoutElement(state, reverseScrolling, false, enabled));
    }
}

package unnamed;

import androidx.compose.foundation.pager.PagerKt;
import androidx.compose.foundation.pager.PagerState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function4;

/**
 * R8-merged static bag: only its Compose Foundation member is here (the pager); it hands on to
 * the canonical code (see docs/names.md). Other parts add their own members.
 */
public final class TextFactory {
    private TextFactory() {
    }

    /**
     * PagerKt.HorizontalPager in the code's shape (state, modifier, content padding, page size,
     * pages composed beyond the viewport, page spacing, vertical alignment, user scroll, fling,
     * key, nested scroll, content): the stand-in shows the current page, without user scroll.
     */
    public static void Text(PagerState state, Modifier modifier, Object contentPadding, Object pageSize, int beyondViewportPageCount,
            Object pageSpacing, Object verticalAlignment, boolean userScrollEnabled, Object flingBehavior, Object key,
            Object pageNestedScrollConnection, Function4 pageContent, Composer composer, int changed) {
        PagerKt.HorizontalPager(state, modifier, pageContent, composer, changed);
    }
}

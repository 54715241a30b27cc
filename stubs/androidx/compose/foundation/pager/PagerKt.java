// Stand-in for Compose Foundation's androidx.compose.foundation.pager.PagerKt (Compose UI cannot be
// had here; see README "Stand-ins"): HorizontalPager, which here shows the current page alone,
// filling the pager, and none beside it.
package androidx.compose.foundation.pager;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.LayoutKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function4;

public final class PagerKt {
    private PagerKt() {
    }

    private static final PagerScope SCOPE = new PagerScope() {
    };

    /** Composes pageContent for the current page; a new page gets a group of its own. */
    public static void HorizontalPager(PagerState state, Modifier modifier,
            Function4<? super PagerScope, ? super Integer, ? super Composer, ? super Integer, Unit> pageContent,
            Composer composer, int changed) {
        composer.startReplaceGroup(-1424549201);
        int page = state.getCurrentPage();
        LayoutKt.Layout((c, ignored) -> {
            if (page < state.getPageCount()) {
                c.startMovableGroup(-1424549202, page);
                pageContent.invoke(SCOPE, page, c, 0);
                c.endMovableGroup();
            }
            return Unit.INSTANCE;
        }, modifier, BoxKt.maybeCachedBoxMeasurePolicy(Alignment.TopStart, true), composer, 0, 0);
        composer.endReplaceGroup();
    }
}

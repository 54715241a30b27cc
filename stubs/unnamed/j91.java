package unnamed;

import androidx.compose.foundation.pager.PagerKt;
import androidx.compose.foundation.pager.PagerState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function4;

/**
 * STAND-IN: the bag member that shows a horizontal pager (ComposeLambdaBody kind 4, which no file
 * builds): the state, the modifier and the page content are handed to the pager stand-in; the
 * padding, page size, key and other options it takes are not used there.
 */
public final class j91 {
    private j91() {
    }

    public static void b(PagerState state, Modifier modifier, Object contentPadding, Function4 pageContent, Object pageSize,
            Object key, boolean reverseLayout, Object flingBehavior, Composer composer, int changed) {
        PagerKt.HorizontalPager(state, modifier, pageContent, composer, 0);
    }
}

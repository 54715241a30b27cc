package unnamed;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

/**
 * R8-merged class: only its Compose UI members are here (padding modifiers, Spacer);
 * they hand on to the canonical code (see docs/names.md). Other parts add their own members.
 */
public final class LayoutHelpers {
    private LayoutHelpers() {
    }

    /** PaddingKt.padding; mask bits 1, 2, 4, 8 zero start, top, end, bottom. */
    public static Modifier padding(Modifier modifier, float start, float top, float end, float bottom, int mask) {
        return PaddingKt.padding(modifier, (mask & 1) != 0 ? 0f : start, (mask & 2) != 0 ? 0f : top, (mask & 4) != 0 ? 0f : end, (mask & 8) != 0 ? 0f : bottom);
    }

    /** PaddingKt.padding. */
    public static Modifier paddingSymmetric(Modifier modifier, float horizontal, float vertical) {
        return PaddingKt.padding(modifier, horizontal, vertical);
    }

    /** Spacer, composer first as the code calls it. */
    public static void spacer(Composer composer, Modifier modifier) {
        SpacerKt.Spacer(modifier, composer, 0);
    }

    /** The tail of a layout node: its content composed, then the node ended (when end is set). */
    public static void invokeContent(int changed, androidx.compose.runtime.internal.ComposableLambda content,
            androidx.compose.runtime.Composer composer, boolean end) {
        content.invoke(composer, changed);
        if (end) {
            composer.endNode();
        }
    }

    /**
     * Foundation's draggable over a drag tracker (AppUiUtils.showLoadingIndicator): start, stop
     * and delta callbacks with the interaction source. This host's pointer input gives no drags
     * here, so the modifier is handed back as it is.
     */
    public static Modifier trackGestures(Modifier modifier, MutableInteractionSource interactionSource, Function3 onStart,
            Function3 onStop, Function1 onDelta) {
        return modifier;
    }

    /**
     * Foundation's LazyLayout (item provider, modifier, prefetch state, measure policy) as the
     * merged pager code calls it. Lazy layouts are not stood in on this host (its pager, PagerKt,
     * lays its pages out itself), so nothing is composed here.
     */
    public static void lazyLayout(kotlin.jvm.functions.Function0 itemProvider, Modifier modifier, Object prefetchState,
            Object measurePolicy, Composer composer, int changed) {
    }
}

package unnamed;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.pager.PagerState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.saveable.Saver;
import androidx.compose.runtime.saveable.SaverKt;
import java.util.Arrays;
import java.util.List;
import kotlin.jvm.functions.Function0;

/**
 * STAND-IN for Compose Foundation's DefaultPagerState (the pager state rememberPagerState makes),
 * under the name the code uses: the page count comes from the function in valueState, which the
 * pager's caller sets again on each composition; colorScheme is the pager's interaction source.
 */
public final class DelayedValue extends PagerState {
    /** The saver rememberPagerState passes: the page, its offset and the page count. */
    public static final Saver DEFAULT_SPEC = SaverKt.Saver(
            (scope, state) -> Arrays.asList(((DelayedValue) state).getCurrentPage(), ((DelayedValue) state).getCurrentPageOffsetFraction(), ((DelayedValue) state).getPageCount()),
            saved -> {
                List list = (List) saved;
                int count = (Integer) list.get(2);
                return new DelayedValue((Integer) list.get(0), (Float) list.get(1), () -> count);
            });

    public final MutableState valueState;
    public final MutableInteractionSource colorScheme;

    public DelayedValue(int currentPage, float currentPageOffsetFraction, Function0 pageCount) {
        super(currentPage, currentPageOffsetFraction);
        this.valueState = SnapshotStateKt.mutableStateOf(pageCount, SnapshotStateKt.structuralEqualityPolicy());
        this.colorScheme = getInteractionSource();
    }

    @Override
    public int getPageCount() {
        return ((Number) ((Function0) this.valueState.getValue()).invoke()).intValue();
    }

    /** The page shown. */
    public int current() {
        return getCurrentPage();
    }

    /**
     * The pager's layout as its snap and fling helpers read it (AppUiUtils.getMainAxisSize,
     * isOffsetNotPositive): horizontal, not reversed; this stand-in pager lays out whole pages and
     * keeps no viewport size (0).
     */
    public LayoutInfo layoutInfo() {
        return LayoutInfo.HORIZONTAL;
    }

    /** The viewport's size, packed (width in the high 32 bits, height in the low); 0 here. */
    public long packedSize() {
        return 0L;
    }

    public boolean reverseLayout() {
        return false;
    }

    /** The pager's layout information (PagerLayoutInfo): its orientation and page size (0 here). */
    public static final class LayoutInfo {
        static final LayoutInfo HORIZONTAL = new LayoutInfo(Orientation.Horizontal);

        public final Orientation orientation;
        public final int pageSize = 0;

        public LayoutInfo(Orientation orientation) {
            this.orientation = orientation;
        }
    }

    // What the foundation pager's own composable reads of its state (AppUtil.pagerContent); this
    // stand-in pager has no remeasurement, layout waits, prefetching or beyond-bounds pages.
    public final Object beyondBoundsInfo = new Object();
    public final androidx.compose.ui.Modifier remeasureModifier = androidx.compose.ui.Modifier.Companion;
    public final androidx.compose.ui.Modifier layoutModifier = androidx.compose.ui.Modifier.Companion;
    public final MutableInteractionSource interactions = getInteractionSource();
    public final ScaffoldSlots prefetch = new ScaffoldSlots();

    /**
     * The density the pager measured with (its fling's snap thresholds, ComposeBlockLambda kind 8):
     * the unit density until the pager is measured, as Compose's own pager state starts.
     */
    public androidx.compose.ui.unit.Density density = androidx.compose.ui.unit.DensityKt.Density(1.0f, 1.0f);

    /** One page's extent along the pager, its size and the spacing after it: 0 here (no viewport). */
    public float pageExtent() {
        return layoutInfo().pageSize;
    }
}

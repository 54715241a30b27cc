/*
 * Holds the inputs of a pager measure policy: state, padding, spacing, item and page-count
 * suppliers, snap position, the count of pages beyond the viewport, key provider and coroutine
 * scope. Each is a final field set once by the constructor, and no measuring happens here.
 */
package unnamed;

/** STAND-IN: the foundation pager's measure policy (rememberPagerMeasurePolicy); this host's pager (PagerKt) lays pages out itself. */
public class PagerMeasurePolicyFactory implements MeasurePolicy2 {
    public final DelayedValue state;
    public final PagerPadding padding;
    public final ButtonState pageSpacing;
    /**
     * Kept as Function0 suppliers, so their values are not read when this object is built.
     */
    public final kotlin.jvm.functions.Function0 itemProvider;
    public final kotlin.jvm.functions.Function0 pageCount;
    public final SnapConfig snapPosition;
    public final int beyondViewportPageCount;
    public final AchievementManager keyProvider;
    public final kotlinx.coroutines.CoroutineScope scope;

    public PagerMeasurePolicyFactory(DelayedValue state, PagerPadding padding, ButtonState pageSpacing, kotlin.jvm.functions.Function0 itemProvider, kotlin.jvm.functions.Function0 pageCount, SnapConfig snapPosition, int beyondViewportPageCount, AchievementManager keyProvider, kotlinx.coroutines.CoroutineScope scope) {
        this.state = state;
        this.padding = padding;
        this.pageSpacing = pageSpacing;
        this.itemProvider = itemProvider;
        this.pageCount = pageCount;
        this.snapPosition = snapPosition;
        this.beyondViewportPageCount = beyondViewportPageCount;
        this.keyProvider = keyProvider;
        this.scope = scope;
    }
}

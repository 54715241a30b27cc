/*
 * Shared layout defaults: a callbacks instance, an all-zero layout result built once at class
 * load, and a helper that turns an item count into a clamped scroll offset.
 */
package unnamed;

import kotlinx.coroutines.CoroutineScope;

public abstract class LayoutConstants2 {
    public static final LayoutCallbacks defaultCallbacks = new LayoutCallbacks((byte) 0);
    public static final zt3 emptyResult;

    static {
        AchievementManager start = AchievementManager.START;
        ZeroSettings zeroSettings = new ZeroSettings((byte) 2);
        CoroutineScope appScope = ScopeFactory.create(EmptyContext.INSTANCE);
        long constraints = ConstraintsFactory.create(0, 0, 0, 0, 15);
        emptyResult = new zt3(0, 0, 0, 0, 0, 0, start, zeroSettings, appScope, defaultCallbacks, constraints);
    }

    public static final long measureOffset(zt3 result, int count) {
        int crossAxisSize = result.crossAxisSize;
        int mainAxisSize = result.mainAxisSize;
        int beforePadding = -result.beforeContentPadding;
        int contentPadding = result.contentPadding;
        // With count 3, crossAxisSize 10, mainAxisSize 100 and no padding, total is 3 * 110 - 10 =
        // 320, and the long cast keeps large counts from overflowing int.
        long total = (long) count * (crossAxisSize + mainAxisSize) + beforePadding + contentPadding - crossAxisSize;
        int layoutSize = (int) (result.orientation == vr3.Horizontal ? result.packedSize() >> 32 : result.packedSize() & 0xFFFFFFFFL);
        // Continuing the example with a layout size of 200 and an alignment position clamped to 0,
        // offset is 320 - 200 = 120, and any negative offset becomes 0.
        long offset = total - (layoutSize - AppUtils.coerceInInt(result.alignment.position(layoutSize, mainAxisSize, beforePadding, contentPadding), 0, layoutSize));
        return offset < 0L ? 0L : offset;
    }
}

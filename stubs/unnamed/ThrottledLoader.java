package unnamed;

import androidx.compose.ui.unit.Constraints;
import kotlin.jvm.functions.Function1;

/**
 * STAND-IN for Compose Foundation's lazy-layout prefetch request (PrefetchScheduler, ItemCollector,
 * PathLambda kind 12): the composition and item it is for, the reuse pool, the callback for when
 * it is done, the constraints to measure with, and what it produced (null until then).
 */
public final class ThrottledLoader {
    public final Object composition;
    public final int index;
    public final Object reusePool;
    public final Function1 onPrefetchFinished;
    public Constraints constraints;
    public Object value;

    public ThrottledLoader(Object composition, int index, Object reusePool, Function1 onPrefetchFinished) {
        this.composition = composition;
        this.index = index;
        this.reusePool = reusePool;
        this.onPrefetchFinished = onPrefetchFinished;
    }
}

/*
 * Collects loader requests for one index of a prefetch scheduler. Each schedule call adds a
 * throttled loader for the given item, built from the scheduler's current composition and reuse
 * pool.
 */
package unnamed;

import java.util.ArrayList;

public final class ItemCollector {
    public final PrefetchScheduler scheduler;
    public final int index;
    public final ArrayList requests = new ArrayList();

    public ItemCollector(PrefetchScheduler scheduler, int index) {
        this.scheduler = scheduler;
        this.index = index;
    }

    public final void schedule(int itemIndex) {
        PrefetchScheduler prefetchScheduler = this.scheduler;
        ExchangeHolder exchangeHolder = prefetchScheduler.composition;
        // While the scheduler has no composition, nothing is added and the call has no effect.
        if (exchangeHolder == null) {
            return;
        }
        this.requests.add(new ThrottledLoader(exchangeHolder, itemIndex, prefetchScheduler.reusePool, null));
    }
}

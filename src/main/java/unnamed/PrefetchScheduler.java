/*
 * Turns prefetch requests into ThrottledLoader handles and hands them to the composition's client.
 * Without a composition nothing is scheduled, and an empty handle is returned. When the client is
 * a PreloadQueue, each request is added to its pending list, tagged 1 if nested and 0 otherwise,
 * and the queue is posted to its view. Any other client receives the request through schedule.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import androidx.compose.ui.unit.Constraints;
public final class PrefetchScheduler {
    public final Function1 hostOwner;
    /**
     * One pool is shared by every loader this scheduler creates.
     */
    public final SlotPool reusePool = new SlotPool((byte)4);
    public ExchangeHolder composition;
    public int lastIndex = -1;
    public int currentIndex = -1;
    public int scheduledCount;

    public PrefetchScheduler(Function1 callback) {
        this.hostOwner = callback;
    }

    public final PrefetchHandle schedulePrefetch(int index, long constraints, boolean nested, Function1 onPrefetchFinished) {
        ExchangeHolder composition = this.composition;
        if (composition == null) {
            return EmptyPrefetchHandle.INSTANCE;
        }
        PrefetchExecutor client = (PrefetchExecutor) composition.client;
        boolean queue = client instanceof PreloadQueue;
        SlotPool reusePool = this.reusePool;
        ThrottledLoader request = new ThrottledLoader(composition, index, reusePool, onPrefetchFinished);
        // The packed long is wrapped as Constraints before the request is queued.
        request.constraints = new Constraints(constraints);
        if (queue) {
            if (nested) {
                PreloadQueue preloadQueue = (PreloadQueue) client;
                preloadQueue.pending.add(new QueuedRequest(1, request));
                // The queue is posted only when scheduled is unset, so a burst of calls queues
                // several requests behind a single post.
                if (!preloadQueue.scheduled) {
                    preloadQueue.scheduled = true;
                    preloadQueue.view.post(preloadQueue);
                }
            } else {
                PreloadQueue preloadQueue = (PreloadQueue) client;
                preloadQueue.pending.add(new QueuedRequest(0, request));
                if (!preloadQueue.scheduled) {
                    preloadQueue.scheduled = true;
                    preloadQueue.view.post(preloadQueue);
                }
            }
        } else {
            client.schedule(request);
        }
        // Records the requested index as a trace counter. The request itself serves as the handle
        // returned to the caller.
        TraceUtils.traceCounter("compose:lazy:schedule_prefetch:index", index);
        return request;
    }
}

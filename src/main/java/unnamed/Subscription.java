/*
 * Pairs a key, a time and a LongRange with a suspended caller, and update delivers a Long to that
 * caller. key and state must be non-null; continuation is not checked.
 */
package unnamed;

import kotlin.ranges.LongRange;
import kotlinx.coroutines.CancellableContinuation;

public final class Subscription {

    public final LongRange state;
    public final String key;
    public final long time;
    public final CancellableContinuation continuation;

    public Subscription(String key, long time, LongRange state, CancellableContinuation continuation) {
        super();
        key.getClass();
        state.getClass();
        this.key = key;
        this.time = time;
        this.state = state;
        this.continuation = continuation;
    }

    public final void update(Long value) {
        CancellableContinuation continuation = this.continuation;
        // Resumes only while the continuation is active; otherwise the value is dropped.
        if(continuation.isActive()) {
            // A null value is passed on as null.
            continuation.resumeWith((value != null ? Long.valueOf(((Number) value).longValue()) : null));
        }
    }
}

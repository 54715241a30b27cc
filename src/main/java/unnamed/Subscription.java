package unnamed;

import kotlin.coroutines.Continuation;

public final class Subscription {

    public final q63 state;
    public final String key;
    public final long time;
    public final Continuation continuation;

    /**
     * key and state must be non-null or construction throws NullPointerException.
     */
    public Subscription(String key, long time, q63 state, Continuation continuation) {
        super();
        key.getClass();
        state.getClass();
        this.key = key;
        this.time = time;
        this.state = state;
        this.continuation = continuation;
    }

    public final void update(Long value) {
        Continuation continuation = this.continuation;
        // Resumes only while u() is an el3; otherwise the value is dropped.
        if(continuation.u() instanceof el3) {
            continuation.h((value != null ? Long.valueOf(((Number) value).longValue()) : null));
        }
    }
}

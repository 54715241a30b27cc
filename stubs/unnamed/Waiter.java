package unnamed;

import kotlin.coroutines.Continuation;

/** STAND-IN (see ChannelHolder): one waiting receiver. */
public final class Waiter {
    public final Continuation continuation;

    public Waiter(Continuation continuation) {
        this.continuation = continuation;
    }
}

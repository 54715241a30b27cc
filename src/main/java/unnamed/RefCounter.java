/*
 * Reference holder whose release decrements an atomic counter, so concurrent releases are counted
 * without locking.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

public final class RefCounter extends ResourceBase {
    public static final ResourceKey resourceKey = new ResourceKey((byte) 1);
    public static final SharedLambda sharedLambda = new SharedLambda((byte) 5);
    public final AtomicInteger refCounter = new AtomicInteger();

    @Override // unnamed.ResourceBase
    public final void release() {
        this.refCounter.decrementAndGet();
    }
}

package unnamed;

import java.util.concurrent.atomic.AtomicReferenceArray;

/**
 * STAND-IN: SDK objects R8 merged under this name (AppHelper). As Play Core's review manager
 * (made with a ReviewContext): requestReview() gives the request's task. As a measurement flag
 * set's registry (TestFlags.registry): the lazily made flags' slots and their value source.
 */
public final class MotionSpec {
    public final ReviewContext context;
    public final AtomicReferenceArray slots;
    public final SourceRef source;
    /** The last review request made (its answer is read when its listeners run). */
    public ReviewTask request;

    public MotionSpec(ReviewContext context) {
        this.context = context;
        this.slots = null;
        this.source = null;
    }

    public MotionSpec(int slotCount, SourceRef source) {
        this.context = null;
        this.slots = new AtomicReferenceArray(slotCount);
        this.source = source;
    }

    public ReviewTask requestReview() {
        request = new ReviewTask();
        return request;
    }
}

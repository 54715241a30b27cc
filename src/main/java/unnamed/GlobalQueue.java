/*
 * Holds one ConcurrentLinkedQueue, created when the class initializes and shared through the
 * static field by every caller.
 */
package unnamed;

import java.util.concurrent.ConcurrentLinkedQueue;

public abstract class GlobalQueue {
    public static final ConcurrentLinkedQueue queue;

    static {
        ConcurrentLinkedQueue created = new ConcurrentLinkedQueue();
        queue = created;
    }
}

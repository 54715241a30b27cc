/*
 * Holds two PendingQueue instances, primary and secondary, created fresh for each object.
 */
package unnamed;

public final class PendingRequests extends y56 {
    public final PendingQueue primaryQueue;
    public final PendingQueue secondaryQueue;

    public PendingRequests() {
        this.primaryQueue = new PendingQueue();
        this.secondaryQueue = new PendingQueue();
    }
}

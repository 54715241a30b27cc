/*
 * Value pair of an id and a queued message, with equality and hashing over both.
 */
package unnamed;

public final class QueueItem {
    public final String id;
    public final MessageQueue.Message snack;

    public QueueItem(String id, MessageQueue.Message snack) {
        this.id = id;
        this.snack = snack;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof QueueItem) {
                QueueItem queueItem = (QueueItem) obj;
                return this.id.equals(queueItem.id) && this.snack.equals(queueItem.snack);
            }
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Computes 31 * id hash + message hash. Both fields must be non-null, because equals and
        // hashCode call methods on them.
        return this.snack.hashCode() + (this.id.hashCode() * 31);
    }

    public final String toString() {
        return "QueueItem(id=" + this.id + ", snack=" + this.snack + ")";
    }
}

/*
 * Wraps a Task in an AbstractOwnableSynchronizer whose run does nothing, and whose toString
 * reports the wrapped task.
 */
package unnamed;

import java.util.concurrent.locks.AbstractOwnableSynchronizer;
import com.google.android.gms.tasks.Task;

public final class OwnedTask extends AbstractOwnableSynchronizer implements Runnable {
    public final Task task;

    public OwnedTask(Task task) {
        this.task = task;
    }

    @Override
    public final void run() {
    }

    @Override
    public final String toString() {
        return this.task.toString();
    }

    /**
     * Exposes the protected setExclusiveOwnerThread to code outside the class.
     */
    public static void setOwnerThread(OwnedTask ownedTask, Thread thread) {
        ownedTask.setExclusiveOwnerThread(thread);
    }
}

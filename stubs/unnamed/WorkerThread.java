/*
 * Runs posted tasks on one named thread; checkOnWorkerThread rejects other callers.
 */
package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** STAND-IN: the measurement SDK's worker thread (see MeasurementHost). */
public final class WorkerThread {
    private volatile Thread thread;
    private final ExecutorService executor = Executors.newSingleThreadExecutor(runnable -> {
        Thread created = new Thread(runnable, "Measurement Worker");
        thread = created;
        return created;
    });

    public final void post(Runnable task) {
        executor.execute(task);
    }

    public final void checkOnWorkerThread() {
        if (Thread.currentThread() != thread) {
            throw new IllegalStateException("Call expected from worker thread");
        }
    }
}

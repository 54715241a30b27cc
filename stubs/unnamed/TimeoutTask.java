package unnamed;

import java.util.concurrent.CancellationException;
import java.util.concurrent.Delayed;
import java.util.concurrent.ExecutionException;

/**
 * STAND-IN: Guava's TimeoutFuture as DispatchTask's timeout branch (kind 16, its Fire task)
 * reads it: the future it waits on, the timer, and the value it takes over from the future.
 */
public final class TimeoutTask extends FutureBase {
    /** The value of a future that finished with null. */
    static final Object NULL = new Object();

    public ListenableTask delegate;
    public Delayed timer;

    public TimeoutTask(ListenableTask delegate) {
        this.delegate = delegate;
    }

    /** The value a finished future hands on: its result, its failure, or its cancellation. */
    public static Object getFutureValue(ListenableTask future) {
        if (future.isCancelled()) {
            return new CancellationValue(false);
        }
        boolean interrupted = false;
        try {
            while (true) {
                try {
                    Object result = future.get();
                    return result == null ? NULL : result;
                } catch (InterruptedException e) {
                    interrupted = true;
                }
            }
        } catch (ExecutionException e) {
            return new FailureValue(e.getCause());
        } catch (CancellationException e) {
            return new CancellationValue(false);
        } catch (RuntimeException | Error e) {
            return new FailureValue(e);
        } finally {
            if (interrupted) {
                Thread.currentThread().interrupt();
            }
        }
    }

    /** The value is set: the delegate and timer are let go and waiting threads wake. */
    public static void complete(TimeoutTask task) {
        synchronized (task) {
            task.delegate = null;
            task.timer = null;
            task.notifyAll();
        }
    }
}

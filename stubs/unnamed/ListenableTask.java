package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.Future;

/** STAND-IN: Guava's ListenableFuture as DispatchTask names it: a future that runs listeners when done. */
public interface ListenableTask extends Future<Object> {
    void addListener(Runnable listener, Executor executor);
}

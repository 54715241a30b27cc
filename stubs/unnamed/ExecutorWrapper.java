package unnamed;

import java.util.concurrent.Executor;

/** STAND-IN: a Firebase component that runs its work on the background executor it was given. */
public final class ExecutorWrapper {
    public final Executor executor;

    public ExecutorWrapper(Executor executor) {
        this.executor = executor;
    }
}

package unnamed;

import java.util.concurrent.Executor;

/** STAND-IN: a Firebase component that runs its work on the executor it was given. */
public final class ExecutorHolder {
    public final Executor executor;

    public ExecutorHolder(Executor executor) {
        this.executor = executor;
    }
}

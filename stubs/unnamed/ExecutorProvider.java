package unnamed;

import java.util.concurrent.Executor;

/** STAND-IN: a Firebase component holding the executor it was made with (ConfigKey.create). */
public final class ExecutorProvider {
    public final Executor executor;

    public ExecutorProvider(Executor executor) {
        this.executor = executor;
    }
}

package unnamed;

import java.util.concurrent.Executor;

/** STAND-IN: Guava's DirectExecutor: runs a task on the calling thread. */
public enum InlineExecutor implements Executor {
    INSTANCE;

    @Override
    public void execute(Runnable command) {
        command.run();
    }
}

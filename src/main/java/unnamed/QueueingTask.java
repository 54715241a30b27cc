/*
 * Task that runs a TaskBody once and hands the outcome to a ConnectionPlanner. A failure is turned
 * into a TaskResult instead of escaping.
 */
package unnamed;

import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.LinkedBlockingDeque;

public final class QueueingTask extends NamedTask {
    public final TaskBody task;
    public final ConnectionPlanner planner;

    public QueueingTask(String str, TaskBody taskBody, ConnectionPlanner planner) {
        // The name and the flag true go to NamedTask.
        super(str, true);
        task = taskBody;
        this.planner = planner;
    }

    @Override // unnamed.NamedTask
    public final long execute() {
        try {
            TaskBody taskBody = task;
            TaskResult taskResult;
            try {
                taskResult = taskBody.run();
            } catch (Throwable th) {
                // Any Throwable from run, including Errors, is wrapped into a TaskResult with code
                // 2 and is not rethrown.
                taskResult = new TaskResult(taskBody, th, 2);
            }
            ConnectionPlanner scheduler = planner;
            // Only queue the result if the task is still pending
            if (((CopyOnWriteArrayList) scheduler.pendingCalls).contains(taskBody)) {
                ((LinkedBlockingDeque) scheduler.connectQueue).put(taskResult);
            }
            return -1L;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The generic cast is erased at runtime, so the original checked or unchecked throwable
     * propagates as is. The return type only lets callers write throw at the call site.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

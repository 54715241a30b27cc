package common;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The older version's (B's) runner of its named background tasks (saving and moving custom drills
 * and programs): one worker thread, the tasks in the order given. A task that fails is reported and
 * the next one runs.
 */
public class TaskRunner {

  private static final TaskRunner INSTANCE = new core.TaskQueue();

  private final ExecutorService worker = Executors.newSingleThreadExecutor(runnable -> {
    Thread thread = new Thread(runnable, "B background tasks");
    thread.setDaemon(true);
    return thread;
  });

  protected TaskRunner() {
  }

  public static TaskRunner getInstance() {
    return INSTANCE;
  }

  /** Runs the task (name: what it does, for the log) after those given before it; flag: B's callers all give false. */
  public void run(String name, boolean flag, Runnable task) {
    worker.execute(() -> {
      try {
        task.run();
      } catch (RuntimeException e) {
        logging.Logger2.log("Background task failed: " + name);
        logging.ErrorLogger.logException(e);
      }
    });
  }

  public void execute(String name, boolean flag, Runnable task) {
    run(name, flag, task);
  }
}

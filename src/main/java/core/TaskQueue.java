package core;

/**
 * The older version's (B's) runner of named background tasks under the name its drill screen gives
 * it: a holder of common.TaskRunner (the one runner is made as this class, so it stands under both
 * names).
 */
public class TaskQueue extends common.TaskRunner {

  public static TaskQueue getInstance() {
    return (TaskQueue) common.TaskRunner.getInstance();
  }
}

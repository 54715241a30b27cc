package common;

/**
 * The older version's (B's) name for common.TaskRunner some of its files use: a holder, its members
 * are the canonical class's.
 */
public class BackgroundTasks extends TaskRunner {
}

package util;

/**
 * The older version's (B's) runner of its named background tasks under the package its results
 * screen imports it from: a holder, its members are the canonical class's (common.TaskRunner).
 */
public class TaskRunner extends common.TaskRunner {
}

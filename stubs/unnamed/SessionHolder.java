package unnamed;

/**
 * STAND-IN: a holder of the current session that works its state out again when the session
 * changes (SuspendLambdaTask kind 13: the session is set, then refresh runs).
 */
public class SessionHolder {
    public SessionInfo session;
    public int refreshCount;

    public void refresh() {
        refreshCount++;
    }
}

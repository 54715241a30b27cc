package unnamed;

/**
 * STAND-IN: the press tracker of a text field's gesture jobs (DataSyncTask kind 3 hands it to
 * SuspendInvokeTask, which names it PressTracker). No file builds that kind; the Java side only
 * passes it on.
 */
public interface SessionState {
}

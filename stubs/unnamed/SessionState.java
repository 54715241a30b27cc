package unnamed;

/**
 * STAND-IN: the drag observer of a text field's gesture jobs (Compose foundation's
 * TextDragObserver). DataSyncTask kind 3 and CloudSyncCoroutine kind 8 hand it to
 * SuspendInvokeTask, whose Kotlin side names it PressTracker: variant 1 reports each gesture's down
 * and up (SyncRetryTask variant 2), variant 2 the drag's start, moves, end and cancel (offsets are
 * packed longs). No file builds those kinds; nothing implements it yet.
 */
public interface SessionState {
    void onDown();

    void onUp();

    void onStart(long startPoint);

    void onDrag(long delta);

    void onStop();

    void onCancel();
}

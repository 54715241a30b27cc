package unnamed;

import kotlin.coroutines.Continuation;

/** ScreenTask under the name ComposeBlock 11 and 15 give it (kinds 3 and 8). */
public final class ScreenJob extends ScreenTask {
    public ScreenJob(String screenId, Object owner, Continuation completion, byte kind) {
        super(screenId, owner, completion, kind);
    }
}

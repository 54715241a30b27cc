package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * What the staff drawing (StaffDrawCallback) keeps from one frame to the next: the time of the
 * last frame (for the scroll spring's step), the actions it fires while drawing (onComplete when
 * the intro of clef and key signature is over, onAdvance when the question on show times out),
 * and the changes to the drill it asks for while drawing, applied to the drill (model) once the
 * frame is drawn: the time limit reset (resetRequested), a time limit to start (pendingIndex, the
 * question's limit in milliseconds, -1 for none), more questions (prepareRequested) and the time
 * the question on show first stood highlighted on the staff (pendingStartTime, uptime
 * milliseconds, 0 for none).
 */
public final class RenderState {
    public final DrillState model;
    public final Function0 onComplete;
    public final Function0 onAdvance;
    public long lastFrameTime;
    public boolean resetRequested;
    public int pendingIndex = -1;
    public boolean prepareRequested;
    public long pendingStartTime;

    public RenderState(DrillState model, Function0 onComplete, Function0 onAdvance) {
        this.model = model;
        this.onComplete = onComplete;
        this.onAdvance = onAdvance;
    }
}

package unnamed;

/** The drill is over: its session reports the results (DrillSession.handleMessage). */
public final class FinishMessage implements DrillMessage {
    public FinishMessage() {
    }
}

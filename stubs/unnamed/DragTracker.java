package unnamed;

/** STAND-IN for a text selection drag's tracker (SwitchLambda kind 27): the distance dragged so far. */
public final class DragTracker {
    public long distance;

    public void reset() {
        this.distance = 0L;
    }
}

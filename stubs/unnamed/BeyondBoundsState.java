package unnamed;

/** STAND-IN: the foundation pager's beyond-bounds state (pages kept laid out outside the viewport). */
public class BeyondBoundsState {
    public final DelayedValue state;
    public final int beyondViewportPageCount;

    public BeyondBoundsState(DelayedValue state, int beyondViewportPageCount) {
        this.state = state;
        this.beyondViewportPageCount = beyondViewportPageCount;
    }
}

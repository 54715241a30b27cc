package unnamed;

/** STAND-IN: the foundation pager's semantics state (rememberPagerSemanticState): its state and whether it is vertical. */
public class ScrollableSemantics implements SemanticsState {
    public final DelayedValue state;
    public final boolean vertical;

    public ScrollableSemantics(DelayedValue state, boolean vertical) {
        this.state = state;
        this.vertical = vertical;
    }
}

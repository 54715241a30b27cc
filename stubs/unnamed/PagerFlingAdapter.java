package unnamed;

/** STAND-IN: the foundation pager's fling behaviour over its state (PagerWrapperFlingBehavior). */
public class PagerFlingAdapter {
    public final PagerFling fling;
    public final DelayedValue state;

    public PagerFlingAdapter(PagerFling fling, DelayedValue state) {
        this.fling = fling;
        this.state = state;
    }
}

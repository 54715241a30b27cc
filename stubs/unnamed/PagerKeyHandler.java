package unnamed;

/** STAND-IN: the foundation pager's key handler (kind 2 of an R8-merged class) over its state. */
public class PagerKeyHandler {
    public final DelayedValue state;
    public final byte kind;

    public PagerKeyHandler(DelayedValue state, byte kind) {
        this.state = state;
        this.kind = kind;
    }
}

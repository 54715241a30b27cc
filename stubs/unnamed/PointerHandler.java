package unnamed;

/** STAND-IN: the foundation pager's pointer-input body (kind 1 of an R8-merged class): its state, scope and whether it is reversed. */
public class PointerHandler {
    public final byte kind;
    public final DelayedValue state;
    public final kotlinx.coroutines.CoroutineScope scope;
    public final boolean reverse;

    public PointerHandler(byte kind, DelayedValue state, kotlinx.coroutines.CoroutineScope scope, boolean reverse) {
        this.kind = kind;
        this.state = state;
        this.scope = scope;
        this.reverse = reverse;
    }
}

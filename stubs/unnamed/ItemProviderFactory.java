package unnamed;

/** STAND-IN: the foundation pager's item-provider lambda (kind 13 of an R8-merged class): the provider over the interval content and the state. */
public class ItemProviderFactory implements kotlin.jvm.functions.Function0<Object> {
    public final DerivedState intervals;
    public final DelayedValue state;
    public final byte kind;

    public ItemProviderFactory(DerivedState intervals, DelayedValue state, byte kind) {
        this.intervals = intervals;
        this.state = state;
        this.kind = kind;
    }

    public Object invoke() {
        return this.intervals.getValue();
    }
}

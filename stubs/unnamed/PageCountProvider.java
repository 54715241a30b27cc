package unnamed;

/** STAND-IN: the foundation pager's page-count lambdas over its state (AppUtil.pagerContent, kinds 0 and 1): the state's page count. */
public class PageCountProvider implements kotlin.jvm.functions.Function0<Object> {
    public final DelayedValue state;
    public final byte kind;

    public PageCountProvider(DelayedValue state, byte kind) {
        this.state = state;
        this.kind = kind;
    }

    public Object invoke() {
        return this.state.getPageCount();
    }
}

package unnamed;

/** STAND-IN: the foundation pager's overscroll effect (from the overscroll factory, per layout direction). */
public class OverscrollHandler {
    public final DelayedValue state;
    public final OverscrollFactory factory;
    public final androidx.compose.ui.unit.LayoutDirection layoutDirection;

    public OverscrollHandler(DelayedValue state, OverscrollFactory factory, androidx.compose.ui.unit.LayoutDirection layoutDirection) {
        this.state = state;
        this.factory = factory;
        this.layoutDirection = layoutDirection;
    }

    /** An overscroll is being shown: this host draws none, so never. */
    public boolean isInProgress() {
        return false;
    }
}

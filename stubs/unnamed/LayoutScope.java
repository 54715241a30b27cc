package unnamed;

/** STAND-IN: the layout scope a column or box hands its content (ComposeBlockLambda 2, 4); it holds nothing. */
public final class LayoutScope {
    public static final LayoutScope instance = new LayoutScope();

    private LayoutScope() {
    }
}

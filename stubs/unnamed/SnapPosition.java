package unnamed;

/** STAND-IN: a pager's snap position (Compose foundation's SnapPosition); read by ComposeBlockLambda 8 and not used there. */
public final class SnapPosition {
    public final int kind;

    public SnapPosition(int kind) {
        this.kind = kind;
    }
}

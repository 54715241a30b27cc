package unnamed;

/** STAND-IN: the pager's default snap position (SnapPosition.Center). */
public final class SnapLayouts {
    public static final SnapPosition defaultPosition = new SnapPosition(1);

    private SnapLayouts() {
    }
}

package unnamed;

/** STAND-IN for Compose UI's semantics action keys (SwitchLambda kind 3). */
public final class SemanticsActions {
    public static final String ON_CLICK = "OnClick";

    private SemanticsActions() {
    }
}

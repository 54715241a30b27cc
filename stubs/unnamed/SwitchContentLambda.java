package unnamed;

/**
 * STAND-IN: Material 3's composable singleton lambdas R8 merged into one class, chosen by kind
 * (AppUiUtils' secondary content block, kind 0, read by no caller): composes nothing.
 */
public final class SwitchContentLambda extends SingletonsLambda {
    public SwitchContentLambda(byte kind) {
        super(kind);
    }
}

package unnamed;

/** STAND-IN: Compose UI's FocusEventModifierNode: told its focus state. */
public class FocusEventNode extends LayoutNode {
    public FocusState focusState = FocusState.Inactive;

    public void onFocusChanged(FocusState state) {
        this.focusState = state;
    }
}

package unnamed;

/** STAND-IN: a node holding its focus state (ActionRunner kind 26 reads it). */
public class FocusHolder {
    public FocusState focusState = FocusState.Inactive;
}

package unnamed;

/** STAND-IN for a text field's cursor memory (SwitchLambda kind 24): the x it keeps across vertical moves, null when none. */
public final class CursorState {
    public Float cachedX;
}

package unnamed;

/** STAND-IN for a drop area's layout as its hit test reads it (SwitchLambda kind 5): its bounds, packed as two offsets. */
public final class BoxState {
    public long topLeft;
    public long bottomRight;
}

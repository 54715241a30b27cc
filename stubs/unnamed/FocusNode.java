package unnamed;

/** STAND-IN for a focus target node visited by a focus search (SwitchLambda kind 11). */
public final class FocusNode {
}

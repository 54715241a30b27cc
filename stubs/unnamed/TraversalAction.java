package unnamed;

/** STAND-IN for Compose UI's tree traversal answer (SwitchLambda kind 10). */
public enum TraversalAction {
    ContinueTraversal,
    SkipSubtreeAndContinueTraversal,
    CancelTraversal
}

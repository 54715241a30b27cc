package unnamed;

/** STAND-IN: Compose's selection CrossStatus: whether the start handle is after the end handle. */
public enum CrossingState {
    CROSSED,
    NOT_CROSSED,
    COLLAPSED
}

package unnamed;

/**
 * Where a drill is (DrillSession.getState). The order is relied on: the drill code compares
 * states (before ABOUT_TO_BE_FINISHED a timed-out question still moves on).
 */
public enum PlaybackStatus {
    NOT_STARTED,
    WAITING_FOR_ANSWER,
    ANSWERED,
    ABOUT_TO_BE_FINISHED,
    FINISHED
}

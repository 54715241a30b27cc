/*
 * Six phases of a swipe gesture, from resting at zero through swiping up or down and refreshing to
 * waiting to reset.
 */
package unnamed;

public enum SwipeState {
    AT_ZERO,
    SWIPING_UP,
    SWIPING_DOWN,
    BOUNCING_DOWN,
    SWIPE_REFRESHING,
    WAITING_TO_RESET;

    private SwipeState() {
    }
}

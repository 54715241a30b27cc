package unnamed;

/** STAND-IN for the scroll scope a fling scrolls through (SwitchLambda kind 8): scrollBy answers what it consumed. */
public interface OhState {
    float scrollBy(float delta);
}

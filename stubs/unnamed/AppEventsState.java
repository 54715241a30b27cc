package unnamed;

/** STAND-IN: whether the Facebook SDK's automatic app events are on: the app never turns them on. */
public final class AppEventsState {
    private AppEventsState() {
    }

    public static boolean isEnabled() {
        return false;
    }
}

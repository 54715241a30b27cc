package unnamed;

/** STAND-IN: whether the Facebook SDK's automatic app events are on: the app never turns them on. */
public final class AppEventsState {
    private AppEventsState() {
    }

    public static boolean isEnabled() {
        return false;
    }

    /** The app-events queue's flush (reason as the SDK numbers it): no app events are kept here. */
    public static void flush(int reason) {
        android.util.Log.d("AppEvents", "Flush requested (" + reason + "): no app events are kept");
    }
}

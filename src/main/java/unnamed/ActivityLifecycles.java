package unnamed;

import android.app.Activity;

import java.util.ArrayList;

/**
 * The app's view of its activities: CMRTActivity adds itself to observers when created and sends
 * each lifecycle event here; the resumed one is the foreground activity.
 */
public final class ActivityLifecycles {
    public final ArrayList observers = new ArrayList();

    public Activity foregroundActivity;

    public final void handleEvent(LifecycleEvent event, Activity activity, boolean changingConfigurations) {
        switch (event) {
            case ON_RESUME:
                foregroundActivity = activity;
                break;
            case ON_PAUSE:
                if (foregroundActivity == activity) {
                    foregroundActivity = null;
                }
                break;
            case ON_DESTROY:
                // A destroyed instance is gone even when a configuration change recreates it.
                observers.remove(activity);
                if (foregroundActivity == activity) {
                    foregroundActivity = null;
                }
                break;
            default:
                break;
        }
    }

    /**
     * The resumed activity, else the last created one still alive, else null.
     */
    public final Activity currentActivity() {
        if (foregroundActivity != null) {
            return foregroundActivity;
        }
        return observers.isEmpty() ? null : (Activity) observers.get(observers.size() - 1);
    }
}

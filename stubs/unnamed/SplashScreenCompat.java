// Stand-in for the splash screen of androidx.core.splashscreen (an AAR; see README "Stand-ins"),
// inlined in the app under this name for Android before 12: install() switches the activity from
// its launch theme to the theme named by the launch theme's postSplashScreenTheme attribute, if
// it names one. There is no splash animation to run here.
package unnamed;

import android.app.Activity;
import android.content.res.Resources;
import android.util.TypedValue;

public class SplashScreenCompat {
    public final Activity activity;

    public SplashScreenCompat(Activity activity) {
        this.activity = activity;
    }

    public void install() {
        setPostSplashScreenTheme(activity.getTheme(), new TypedValue());
    }

    protected final void setPostSplashScreenTheme(Resources.Theme theme, TypedValue value) {
        int attr = activity.getResources().getIdentifier("postSplashScreenTheme", "attr", activity.getPackageName());
        if (attr != 0 && theme.resolveAttribute(attr, value, true) && value.resourceId != 0) {
            activity.setTheme(value.resourceId);
        }
    }
}

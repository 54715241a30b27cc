// Stand-in for the splash screen of androidx.core.splashscreen on Android 12 and later (see
// SplashScreenCompat and README "Stand-ins"): the system draws the splash itself, so install() only
// applies the post-splash theme.
package unnamed;

import android.app.Activity;
import android.util.TypedValue;

public final class SplashScreenApi31 extends SplashScreenCompat {
    public SplashScreenApi31(Activity activity) {
        super(activity);
    }

    @Override
    public void install() {
        setPostSplashScreenTheme(activity.getTheme(), new TypedValue());
    }
}

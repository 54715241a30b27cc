package androidx.core.app;

import android.os.Bundle;

/**
 * Stand-in for androidx.core's ActivityOptionsCompat (an AAR): the options an activity launch may
 * carry; the code here passes none, so only the bundle form is kept.
 */
public class ActivityOptionsCompat {
    protected ActivityOptionsCompat() {
    }

    public Bundle toBundle() {
        return null;
    }
}

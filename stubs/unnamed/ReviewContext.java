package unnamed;

import android.content.Context;

/** STAND-IN: Play Core's review manager's context holder (AppHelper.rateApp): the app's context. */
public final class ReviewContext {
    public final Context context;

    public ReviewContext(Context context) {
        this.context = context;
    }
}

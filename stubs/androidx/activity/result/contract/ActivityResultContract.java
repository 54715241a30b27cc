// Stand-in for androidx.activity's ActivityResultContract (an AAR; see README "Stand-ins"): how a
// launch's input becomes an intent, and how an activity's result becomes the caller's output.
package androidx.activity.result.contract;

import android.content.Context;
import android.content.Intent;

public abstract class ActivityResultContract<I, O> {
    public abstract Intent createIntent(Context context, I input);

    public abstract O parseResult(int resultCode, Intent intent);
}

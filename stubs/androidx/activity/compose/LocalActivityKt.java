// Stand-in for androidx.activity.compose.LocalActivityKt (androidx.activity:activity-compose is
// an AAR; see README "Stand-ins"): LocalActivity, the activity that hosts the composition, found
// from LocalContext by unwrapping ContextWrappers, or null.
package androidx.activity.compose;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

public final class LocalActivityKt {
    private static final ProvidableCompositionLocal LocalActivity = CompositionLocalKt.compositionLocalWithComputedDefaultOf(
            scope -> findActivity((Context) scope.getCurrentValue(AndroidCompositionLocals_androidKt.LocalContext)));

    private LocalActivityKt() {
    }

    public static ProvidableCompositionLocal getLocalActivity() {
        return LocalActivity;
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}

package unnamed;

import androidx.activity.compose.LocalActivityKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

/** Holder: androidx.activity.compose's LocalActivity under the names the code reads it by. */
public final class ActivityLocals {
    public static final ProvidableCompositionLocal ACTIVITY = LocalActivityKt.getLocalActivity();
    public static final ProvidableCompositionLocal localActivity = ACTIVITY;

    private ActivityLocals() {
    }
}

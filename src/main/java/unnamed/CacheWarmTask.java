/*
 * Deferred action that, when invoked, passes the stored context and both result launchers to
 * AppHelper.pickImage and then returns Unit. The kind byte only picks a switch branch, and every
 * branch makes the same call with the same arguments.
 */
package unnamed;

import android.content.Context;
import androidx.activity.result.ActivityResultLauncher;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CacheWarmTask implements Function0 {
    public final byte kind;
    public final Context context;
    public final ActivityResultLauncher first;
    public final ActivityResultLauncher second;

    /**
     * kind is the last constructor argument but is stored first, and invoke reads it only to
     * choose the switch branch.
     */
    public CacheWarmTask(Context context, ActivityResultLauncher first, ActivityResultLauncher second, byte kind) {
        this.kind = kind;
        this.context = context;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        byte kind = this.kind;
        Unit unit = Unit.INSTANCE;
        ActivityResultLauncher second = this.second;
        ActivityResultLauncher first = this.first;
        Context context = this.context;
        switch (kind) {
            case 0:
                AppHelper.pickImage(context, first, second);
                return unit;
            default:
                AppHelper.pickImage(context, first, second);
                return unit;
        }
    }
}

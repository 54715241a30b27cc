package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import androidx.activity.result.ActivityResultLauncher;
import androidx.core.app.ActivityOptionsCompat;
import java.util.LinkedHashMap;
import java.util.Map;
import kotlin.jvm.functions.Function1;

/**
 * STAND-IN: androidx.activity.compose's launcher for a contract (ManagedActivityResultLauncher)
 * as the drill screen uses it for the microphone permission and the Bluetooth scan screen for its
 * permissions. This host shows no permission dialog: a launch answers at once whether the app
 * holds the permission (for several permissions, a map of each one's answer).
 */
public final class ResultLauncher extends ActivityResultLauncher<Object> {
    private final Context context;
    private final Function1 onResult;

    public ResultLauncher(Context context, PermissionContract contract, Function1 onResult) {
        this.context = context;
        this.onResult = onResult;
    }

    @Override
    public void launch(Object input, ActivityOptionsCompat options) {
        if (input instanceof String[]) {
            Map<String, Boolean> granted = new LinkedHashMap<>();
            for (String permission : (String[]) input) {
                granted.put(permission, this.context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED);
            }
            this.onResult.invoke(granted);
            return;
        }
        boolean granted = this.context.checkSelfPermission((String) input) == PackageManager.PERMISSION_GRANTED;
        this.onResult.invoke(granted);
    }

    @Override
    public void unregister() {
    }
}

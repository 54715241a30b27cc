package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import com.zalberio.completemusicreadingtrainer.R;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * What the side panel's menu is rebuilt on (HomeScreens.drawAppInfo hands these to
 * MainMenuBuilder as its appName, versionName, packageName and userName): the app's name and the
 * user's name as flows, the version and package names. The container holds one
 * (AppContainer.stateFlowWrapper()).
 */
public final class AppInfo {
    public final MutableStateFlow valueFlow;
    public final MutableStateFlow extraFlow;
    private final String versionName;
    private final String packageName;

    public AppInfo(Context context, String userName) {
        this.valueFlow = StateFlowKt.MutableStateFlow(context.getString(R.string.app_name));
        this.extraFlow = StateFlowKt.MutableStateFlow(userName != null ? userName : "");
        this.packageName = context.getPackageName();
        String version;
        try {
            version = context.getPackageManager().getPackageInfo(this.packageName, 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            version = null;
        }
        this.versionName = version != null ? version : "";
    }

    /** The version name. */
    public String label() {
        return this.versionName;
    }

    /** The package name. */
    public String detail() {
        return this.packageName;
    }
}

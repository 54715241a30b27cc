package unnamed;

import android.content.pm.InstallSourceInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.ext.SdkExtensions;

/**
 * STAND-IN: the API 30 calls androidx outlines into their own class (AppHelper.rateApp's
 * installer, AppHelper.pickImage's photo-picker check), handed to the platform.
 */
public final class Api30Compat {
    private Api30Compat() {
    }

    /** The package's install source; null where none is recorded (the app's own, installed by no store). */
    public static InstallSourceInfo installSourceInfo(PackageManager packageManager, String packageName) {
        try {
            return packageManager.getInstallSourceInfo(packageName);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /** The installer's package, null with no installer, as the platform answers for such an app. */
    public static String installingPackage(InstallSourceInfo info) {
        return info == null ? null : info.getInstallingPackageName();
    }

    /** The R extension's version (the photo picker is there from version 2). */
    public static int extensionVersion() {
        return SdkExtensions.getExtensionVersion(Build.VERSION_CODES.R);
    }
}

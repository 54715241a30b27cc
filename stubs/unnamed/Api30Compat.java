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

    public static InstallSourceInfo installSourceInfo(PackageManager packageManager, String packageName) {
        try {
            return packageManager.getInstallSourceInfo(packageName);
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    public static String installingPackage(InstallSourceInfo info) {
        return info.getInstallingPackageName();
    }

    /** The R extension's version (the photo picker is there from version 2). */
    public static int extensionVersion() {
        return SdkExtensions.getExtensionVersion(Build.VERSION_CODES.R);
    }
}

package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import com.zalberio.completetrainerapps.api.data.CustomProgram;

/**
 * R8-merged static members, as UiUtils.HomeScreenCards calls them: the key of the custom program
 * last played (PreferenceKeys.lastCustomProgramDrill; empty when none), whether the app came from
 * the Play Store (the installer AppHelper.rateApp checks) and a program's card image.
 */
public final class DeepLinks {
    private DeepLinks() {
    }

    public static String currentProgramKey() {
        return (String) PreferenceKeys.lastCustomProgramDrill.get(new Object[0], null);
    }

    public static boolean isInstalledFromStore() {
        Context context = AppContainer.getShared().getContext();
        PackageManager packageManager = context.getPackageManager();
        String installer;
        try {
            if (Build.VERSION.SDK_INT >= 30) {
                installer = packageManager.getInstallSourceInfo(context.getPackageName()).getInstallingPackageName();
            } else {
                installer = packageManager.getInstallerPackageName(context.getPackageName());
            }
        } catch (PackageManager.NameNotFoundException e) {
            installer = null;
        }
        return "com.android.vending".equals(installer);
    }

    public static ProgramIcon iconFor(CustomProgram program) {
        return ProgramIcon.of(program);
    }
}

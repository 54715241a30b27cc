package unnamed;

import android.content.Context;
import android.content.res.Resources;

import androidx.compose.runtime.Composer;

import java.io.File;

/**
 * R8-merged static members, as AppUtil calls them: the app's stringResource (UiUtils.getStringRes,
 * getFormattedStringRes), the user's note naming (the settings' note names) and the font file
 * helpers of the font loader (UiUtils.createTempFontFile, copyRawResourceToFile).
 */
public final class ResourceHelpers {
    private ResourceHelpers() {
    }

    public static String stringResource(int id, Composer composer) {
        return UiUtils.getStringRes(id, composer);
    }

    public static String formattedStringResource(int id, Object[] args, Composer composer) {
        return UiUtils.getFormattedStringRes(id, args, composer);
    }

    public static NoteNames getNoteNameSet() {
        return AppContainer.getShared().getSettings().getNoteNames();
    }

    public static File getTempFile(Context context) {
        return UiUtils.createTempFontFile(context);
    }

    public static boolean copyResourceToFile(File file, Resources resources, int resId) {
        return UiUtils.copyRawResourceToFile(file, resources, resId);
    }
}

package unnamed;

import androidx.compose.runtime.Composer;

/**
 * Holder: the string-resource statics of UiUtils under the name some callers use (see
 * docs/names.md).
 */
public final class StringResources {
    private StringResources() {
    }

    public static String stringResource(int id, Composer composer) {
        return UiUtils.getStringRes(id, composer);
    }

    public static String getStringRes(int id, Composer composer) {
        return UiUtils.getStringRes(id, composer);
    }

    public static String getFormattedStringRes(int id, Object[] args, Composer composer) {
        return UiUtils.getFormattedStringRes(id, args, composer);
    }
}

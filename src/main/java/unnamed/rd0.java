package unnamed;

import androidx.compose.runtime.Composer;

/**
 * R8-merged class: only its string-resource members are here; they hand on to UiUtils (see
 * docs/names.md). Other parts add their own members.
 */
public final class rd0 {
    private rd0() {
    }

    /** stringResource. */
    public static String Y(int id, Composer composer) {
        return UiUtils.getStringRes(id, composer);
    }

    /** stringResource with format arguments. */
    public static String Z(int id, Object[] args, Composer composer) {
        return UiUtils.getFormattedStringRes(id, args, composer);
    }
}

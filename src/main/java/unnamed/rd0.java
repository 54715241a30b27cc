package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.painter.Painter;

import kotlin.ExceptionsKt;

/**
 * R8-merged static bag: one class holding static members of several libraries. The members here
 * hand on to Compose UI's resource readers (stringResource and painterResource, whose copies in
 * this app are UiUtils.getStringRes, getFormattedStringRes and loadVectorOrBitmapResource) and to
 * the Kotlin runtime (addSuppressed). Other parts add their own members (Play services'
 * ApiException from a Status).
 */
public final class rd0 {
    private rd0() {
    }

    /** stringResource(id). */
    public static String Y(int id, Composer composer) {
        return UiUtils.getStringRes(id, composer);
    }

    /** stringResource(id, formatArgs). */
    public static String Z(int id, Object[] formatArgs, Composer composer) {
        return UiUtils.getFormattedStringRes(id, formatArgs, composer);
    }

    /** painterResource(id). */
    public static Painter V(int id, int type, Composer composer) {
        return UiUtils.loadVectorOrBitmapResource(id, type, composer);
    }

    /** ExceptionsKt.addSuppressed. */
    public static void s(Throwable error, Throwable suppressed) {
        ExceptionsKt.addSuppressed(error, suppressed);
    }

    /** A failed status as Play services' ApiException (vk). */
    public static vk E(com.google.android.gms.common.api.Status status) {
        return new vk(status);
    }
}

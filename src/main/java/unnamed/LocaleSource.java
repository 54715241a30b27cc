package unnamed;

import android.content.Context;

import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.DensityKt;

/**
 * R8-merged static bag: one class holding static members of several libraries. The members here
 * hand on to Compose UI (RectangleShape, the density of a context, the draw scope's default
 * density). Other parts add their own members (snapshot ids, the arcade levels, the device facts
 * of a report, theme shapes, ...).
 */
public final class LocaleSource {
    private LocaleSource() {
    }

    // The Facebook SDK's device facts that its app events carry (KeySignatureUtil.putCommonParams):
    // the device's locale and time zone, the app's version (unknown until set), the carrier (the
    // SDK's "NoCarrier" when none is known) and the gigabytes free on the data partition.

    public static java.util.Locale locale = java.util.Locale.getDefault();

    public static String appVersion;

    public static String timezone = java.util.TimeZone.getDefault().getID();

    public static String carrier = "NoCarrier";

    public static long remainingDiskGb = freeDiskGb();

    private static long freeDiskGb() {
        try {
            android.os.StatFs stat = new android.os.StatFs(android.os.Environment.getDataDirectory().getPath());
            return stat.getAvailableBytes() / (1024L * 1024L * 1024L);
        } catch (RuntimeException e) {
            return -1L;
        }
    }

    /** RectangleShapeKt.RectangleShape. */
    public static final Shape DEFAULT_SHAPE = RectangleShapeKt.getRectangleShape();

    /** RectangleShapeKt.RectangleShape. */
    public static final Shape defaultShape = RectangleShapeKt.getRectangleShape();

    /** A draw scope's density before it is drawn in: Density(1, 1). */
    public static final Density DEFAULT = DensityKt.Density(1.0F, 1.0F);

    /** DensityKt.Density(context): the context's display density and font scale. */
    public static Density densityOf(Context context) {
        return DensityKt.Density(context);
    }

    /** The arcade drill with this number (ArcadeDrill.fromNumber). */
    public static ArcadeDrill arcadeLevel(int number) {
        return ArcadeDrill.fromNumber(number);
    }
    /** The Facebook SDK's Utility.getAppName: the app's label. */
    public static String tagFor(Context context) {
        return String.valueOf(context.getApplicationInfo().loadLabel(context.getPackageManager()));
    }

    /** The Compose runtime's currentThreadId: the id of the calling thread. */
    public static long currentId() {
        return Thread.currentThread().getId();
    }

    /** RectangleShapeKt.RectangleShape (the lesson wizard's background). */
    public static final Shape ROUNDED = RectangleShapeKt.getRectangleShape();
}

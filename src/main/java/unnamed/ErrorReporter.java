package unnamed;

import kotlin.time.DurationUnit;

import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

/**
 * Crash reporting as the app calls it: a line, an exception or a custom key goes to Crashlytics
 * only when remote logging is on (enabled) and the user allows crash reports; a failure to report
 * never reaches the caller. (ErrorReporter is a merged class: only its crash-reporting members
 * are here.)
 */
public final class ErrorReporter {
    /** Remote logging is built into the app (the Crashlytics stand-in keeps it in the process). */
    public static boolean enabled = true;

    private static boolean allowed() {
        return enabled && AppContainer.getShared().getPrivacySettings().allowsCrashReports();
    }

    public static void log(String message) {
        if (allowed()) {
            try {
                FirebaseCrashlytics.getInstance().log(message);
            } catch (Exception e) {
                // remote logging is best effort
            }
        }
    }

    public static void recordException(Throwable throwable) {
        if (allowed()) {
            try {
                FirebaseCrashlytics.getInstance().recordException(throwable);
            } catch (Exception e) {
                // remote logging is best effort
            }
        }
    }

    public static void setCustomKey(String key, String value) {
        if (allowed()) {
            try {
                FirebaseCrashlytics.getInstance().setCustomKey(key, value);
            } catch (Exception e) {
                // remote logging is best effort
            }
        }
    }

    public static void setCustomKey(String key, boolean value) {
        setCustomKey(key, Boolean.toString(value));
    }

    public static void setCustomKey(String key, int value) {
        setCustomKey(key, Integer.toString(value));
    }

    private ErrorReporter() {
    }

    public static void text(String text, float fontSize, Modifier modifier, FontWeight fontWeight, TextStyle style,
            int overflow, boolean softWrap, int maxLines, int minLines, Composer composer, int changed, int defaults) {
        CrashReporter.Text(text, fontSize, modifier, fontWeight, style, overflow, softWrap, maxLines, minLines, composer,
                changed, defaults);
    }

    public static void styledText(String text, float fontSize, Modifier modifier, FontWeight fontWeight, TextStyle style,
            int overflow, boolean softWrap, int maxLines, int minLines, Composer composer, int changed, int defaults) {
        CrashReporter.Text(text, fontSize, modifier, fontWeight, style, overflow, softWrap, maxLines, minLines, composer,
                changed, defaults);
    }

    public static void Text(String text, float fontSize, Modifier modifier, FontWeight fontWeight, TextStyle style,
            int overflow, boolean softWrap, int maxLines, int minLines, Composer composer, int changed, int defaults) {
        CrashReporter.Text(text, fontSize, modifier, fontWeight, style, overflow, softWrap, maxLines, minLines, composer,
                changed, defaults);
    }

    public static void b(String text, float fontSize, Modifier modifier, FontWeight fontWeight, TextStyle style,
            int overflow, boolean softWrap, int maxLines, int minLines, Composer composer, int changed, int defaults) {
        CrashReporter.Text(text, fontSize, modifier, fontWeight, style, overflow, softWrap, maxLines, minLines, composer,
                changed, defaults);
    }

    public static void drawText(String text, float fontSize, Modifier modifier, FontWeight fontWeight, TextStyle style,
            int overflow, boolean softWrap, int maxLines, int minLines, Composer composer, int changed, int defaults) {
        CrashReporter.Text(text, fontSize, modifier, fontWeight, style, overflow, softWrap, maxLines, minLines, composer,
                changed, defaults);
    }

    // The drill session's config builders (DrillConfig).

    public static DrillConfig createDrillConfig(DrillType type, ChapterLevel level) {
        return DrillConfig.forLevel(type, level);
    }

    public static DrillConfig createCustomDrillConfig(DrillType type, CustomDrill drill, com.zalberio.completetrainerapps.api.data.CustomProgram program) {
        return DrillConfig.forCustomDrill(type, drill, program);
    }

    // androidx.core ShortcutManagerCompat's statics (SuspendLambdaTask kinds 0 and 1).

    /** The shortcut saver, made on first use (ShortcutManagerCompat's sShortcutInfoCompatSaver). */
    public static ShortcutSaver saver;

    private static java.util.List<Object> shortcutListeners;

    /**
     * The shortcut-change listeners the manifest names (ShortcutManagerCompat's
     * getShortcutInfoListeners): the app declares none, so the list is empty. Read once.
     */
    public static synchronized java.util.List<Object> getShortcuts(android.content.Context context) {
        if (shortcutListeners == null) {
            shortcutListeners = new java.util.ArrayList<>();
        }
        return shortcutListeners;
    }

    /** The app's annotated text (CrashReporter.AnnotatedText). */
    public static void richText(AnnotatedString text, float fontSize, Modifier modifier, FontWeight fontWeight, TextStyle style,
            int overflow, boolean softWrap, int maxLines, int minLines, Object inlineContent, Object onTextLayout,
            Composer composer, int changed, int defaults) {
        CrashReporter.AnnotatedText(text, fontSize, modifier, fontWeight, style, overflow, softWrap, maxLines, minLines,
                inlineContent, onTextLayout, composer, changed, defaults);
    }

    /** Kotlin's "Unknown unit" failure (kotlin.time's ISO parser): IllegalArgumentException(message + unit). */
    public static void throwUnknown(DurationUnit unit, String message) {
        throw new IllegalArgumentException(message + unit);
    }

    /**
     * Whether the build is debuggable (info: the app's ApplicationInfo, the container's debugInfo),
     * one of AppMenu's item conditions (a debug build's items).
     */
    public static boolean shouldReport(Object info) {
        return info instanceof android.content.pm.ApplicationInfo
                && (((android.content.pm.ApplicationInfo) info).flags & android.content.pm.ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    /**
     * Tells a pointer-listener entry that ListenerNode's clear detached it (ValueConverter's default
     * kind, after it set attached to false). The stand-in entry holds no listener of its own beyond
     * that flag, so there is nothing more to tell.
     */
    public static void report(ChildEntry entry) {
    }

    /**
     * The launcher's icon size in pixels (ActivityManager.getLauncherLargeIconSize), for the width
     * or the height: launcher icons are square.
     */
    public static int launcherIconSize(android.content.Context context, boolean width) {
        return ((android.app.ActivityManager) context.getSystemService(android.content.Context.ACTIVITY_SERVICE)).getLauncherLargeIconSize();
    }

    /** The call R8 left before an exception report is thrown: nothing to set up. */
    public static void prepare() {
    }

    /**
     * Whether the device has a network with internet access (TensorUtils: a shared program is
     * opened only then), as PriceUnlockTask and UploadCoroutine check it.
     */
    public static boolean isNetworkAvailable(android.content.Context context) {
        android.net.ConnectivityManager manager = (android.net.ConnectivityManager) context.getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        try {
            android.net.Network network = manager.getActiveNetwork();
            android.net.NetworkCapabilities capabilities = network == null ? null : manager.getNetworkCapabilities(network);
            return capabilities != null && capabilities.hasCapability(android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET);
        } catch (SecurityException e) {
            return false;
        }
    }

    public static void showText(String text, float fontSize, Modifier modifier, FontWeight fontWeight, TextStyle style,
            int overflow, boolean softWrap, int maxLines, int minLines, Composer composer, int changed, int defaults) {
        CrashReporter.Text(text, fontSize, modifier, fontWeight, style, overflow, softWrap, maxLines, minLines, composer,
                changed, defaults);
    }
}

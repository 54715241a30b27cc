package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambda;

import androidx.compose.runtime.saveable.RememberSaveableKt;
import androidx.compose.runtime.saveable.Saver;
import kotlin.jvm.functions.Function0;

/**
 * Merged static helpers. Preferences: the factories of the typed preference entries of
 * PreferenceKeys and Settings2. The start path: run, one of the root's wrappers.
 */
public final class ChooserRunner {

    private ChooserRunner() {
    }

    public static PreferenceStore intPref(StorageMode storage, String key, MatchMode matchMode, String keyFormat, int defaultValue) {
        return new PreferenceStore(storage, key, matchMode, keyFormat, defaultValue, PrimitivePrefs.READ_INT, PrimitivePrefs.WRITE_INT, null, null);
    }

    public static PreferenceStore longPref(StorageMode storage, String key, MatchMode matchMode, String keyFormat, long defaultValue) {
        return new PreferenceStore(storage, key, matchMode, keyFormat, defaultValue, PrimitivePrefs.READ_LONG, PrimitivePrefs.WRITE_LONG, null, null);
    }

    public static PreferenceStore stringPref(StorageMode storage, String key, MatchMode matchMode, String keyFormat, String defaultValue) {
        return new PreferenceStore(storage, key, matchMode, keyFormat, defaultValue, PrimitivePrefs.READ_STRING, PrimitivePrefs.WRITE_STRING, null, null);
    }

    /**
     * Boolean entries are the user's switches and flags, kept in the plain file.
     */
    public static PreferenceStore boolPref(String key, MatchMode matchMode, String keyFormat, boolean defaultValue) {
        return new PreferenceStore(StorageMode.PLAIN, key, matchMode, keyFormat, defaultValue, PrimitivePrefs.READ_BOOLEAN, PrimitivePrefs.WRITE_BOOLEAN, null, null);
    }

    /**
     * A time in milliseconds, kept in the secure file, 0 when never set.
     */
    public static PreferenceStore timestampPref(String key) {
        return longPref(StorageMode.SECURE, key, MatchMode.SIMPLE, null, 0L);
    }

    /**
     * One of the root's wrappers (ScreenContentRenderer kind 8 is its restart block): it composes
     * the content inside. The first commit keeps only its restart block, not what it adds around
     * the content, so it adds nothing.
     */
    public static void run(ComposableLambda content, Composer composer, int changed) {
        composer = composer.startRestartGroup(-739120351);
        int dirty = changed;
        if ((changed & 6) == 0) {
            dirty |= composer.changedInstance(content) ? 4 : 2;
        }
        if (composer.shouldExecute((dirty & 3) != 2, dirty & 1)) {
            content.invoke(composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ScreenContentRenderer(content, (byte) 8));
        }
    }

    /** Compose's rememberSaveable with a saver (screensa: the lesson wizard's pager and pages shown). */
    public static Object rememberSaveable(Object[] inputs, Saver saver, Function0 init, Composer composer, int changed) {
        return RememberSaveableKt.rememberSaveable(inputs, saver, init, composer, changed);
    }

    /** Compose's rememberSaveable with the automatic saver. */
    public static Object rememberSaveable(Object[] inputs, Function0 init, Composer composer, int changed) {
        return RememberSaveableKt.rememberSaveable(inputs, init, composer, changed);
    }
}

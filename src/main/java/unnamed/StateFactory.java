package unnamed;

import androidx.compose.ui.layout.OnGloballyPositionedModifierKt;
import androidx.compose.ui.layout.LayoutCoordinatesKt;
import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.SnapshotStateKt;

/**
 * The Compose runtime members of this merged helper class. The state factories hand on to
 * SnapshotStateKt.mutableStateOf (structural equality, the policy R8 dropped) and
 * SnapshotStateKt.rememberUpdatedState; the states reach the callers as MutableStateHolder.
 */
public final class StateFactory {
    /**
     * STAND-IN: a composable the first commit does not hold (only its restart block, ComposeLambda
     * 25, is there; nothing makes that kind): composes nothing.
     */
    public static void Content(KeySignature key, KeySignatureState state, Composer composer, int changed) {
    }


    /** A composition local's value in a composition's local map (ValueConverter kind 25). */
    public static Object lookup(androidx.compose.runtime.CompositionLocalMap map, LazyNodeFactory local) {
        return map.get(local);
    }

    /** Registers a session as in use until it is released (ValueConverter kind 17). */
    public static void register(ComposeSession session) {
        ComposeSession.active.add(session);
    }

    public static <T> MutableStateHolder<T> create(T value) {
        return new MutableStateHolder<>(value);
    }

    public static <T> MutableStateHolder<T> createState(T value) {
        return new MutableStateHolder<>(value);
    }

    public static <T> MutableStateHolder<T> mutableStateOf(T value) {
        return new MutableStateHolder<>(value);
    }

    public static <T> MutableStateHolder<T> Y(T value) {
        return new MutableStateHolder<>(value);
    }

    public static <T> MutableStateHolder<T> rememberUpdatedState(T value, Composer composer) {
        return new MutableStateHolder<>(SnapshotStateKt.rememberUpdatedState(value, composer, 0));
    }

    /**
     * A custom program left out of a student's program list: the school's home holds it, so it
     * is on the home screen instead (MutableStateFactory.isProgramOwned).
     */
    public static boolean isExcludedForGroups(String programId, com.zalberio.completetrainerapps.api.data.APIUser user,
            java.util.List groups) {
        return MutableStateFactory.isProgramOwned(programId, user, groups);
    }

    /** The colour of a custom program by its colour index (ColorPalette.programColor). */
    public static ColorPair colorPairOf(int colorIndex) {
        return ColorPalette.programColor(colorIndex);
    }
    /** okhttp's task log line (TaskLogger): the queue, the message padded to 22 characters, the job. */
    public static void log(java.util.logging.Logger logger, QueuedJob job, JobQueue queue, String message) {
        logger.fine(queue.name + " " + String.format("%-22s", message) + ": " + job.name);
    }

    /** okhttp's duration text for a task log (TaskLogger): nanoseconds rounded to s, ms or µs, six wide. */
    public static String formatDuration(long ns) {
        String text;
        if (ns <= -999_500_000L) {
            text = (ns - 500_000_000L) / 1_000_000_000L + " s ";
        } else if (ns <= -999_500L) {
            text = (ns - 500_000L) / 1_000_000L + " ms";
        } else if (ns <= 0L) {
            text = (ns - 500L) / 1_000L + " µs";
        } else if (ns < 999_500L) {
            text = (ns + 500L) / 1_000L + " µs";
        } else if (ns < 999_500_000L) {
            text = (ns + 500_000L) / 1_000_000L + " ms";
        } else {
            text = (ns + 500_000_000L) / 1_000_000_000L + " s ";
        }
        return String.format("%6s", text);
    }

    /** rememberUpdatedState of a lazy layout's item provider (AppUiUtils.renderScaffoldContent). */
    public static MutableStateHolder rememberSheetHeight(Object itemProvider, Composer composer) {
        return rememberUpdatedState(itemProvider, composer);
    }

    /**
     * Records where element (a ResultsCardElement) is laid out, in dp in the window, in the
     * container's elementLayouts, which the tips overlay reads.
     */
    public static Modifier anchorModifier(Object element) {
        return OnGloballyPositionedModifierKt.onGloballyPositioned(Modifier.Companion, coordinates -> {
            float density = android.content.res.Resources.getSystem().getDisplayMetrics().density;
            Rect bounds = LayoutCoordinatesKt.boundsInWindow(coordinates);
            Rect dp = new Rect(bounds.left / density, bounds.top / density, bounds.right / density, bounds.bottom / density);
            ElementLayoutMap layouts = (ElementLayoutMap) ElementLayoutMap.LAYOUTS.getValue();
            if (!dp.equals(layouts.get(element))) {
                ElementLayoutMap.LAYOUTS.setValue(layouts.with(element, dp));
            }
            return kotlin.Unit.INSTANCE;
        });
    }

    /** As anchorModifier. */
    public static Modifier m0(Object element) {
        return anchorModifier(element);
    }

    /** Holders: the custom programs' stored state as EditorSession and MainMenuBuilder read it (CustomProgramPrefs). */
    public static boolean isWizardDone() {
        return CustomProgramPrefs.isWizardDone();
    }

    public static String getLastDrillKey() {
        return CustomProgramPrefs.getLastDrillKey();
    }

    /** As getLastDrillKey (MainMenuBuilder's name). */
    public static String getLanguage() {
        return CustomProgramPrefs.getLastDrillKey();
    }
}

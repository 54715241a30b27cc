package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * R8-merged static bag: one class holding static members of several libraries. The members
 * here are the Kotlin runtime's (kotlin.jvm.internal.Intrinsics, kotlin.comparisons), handing on to it; other
 * parts add their own members.
 */
public class GraphRequestUtils {

    public static void throwUninitialized(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    public static void throwUninitializedProperty(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    public static boolean objectsEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static int compareInts(int first, int second) {
        return Intrinsics.compare(first, second);
    }

    public static int compareLongs(long first, long second) {
        return Intrinsics.compare(first, second);
    }

    public static int compareValues(Comparable first, Comparable second) {
        return ComparisonsKt.compareValues(first, second);
    }

    public GraphRequestUtils() {
    }

    /** ComposedModifierKt.materializeModifier. */
    public static Modifier materializeModifier(Composer composer, Modifier modifier) {
        return ComposedModifierKt.materializeModifier(composer, modifier);
    }

    /** ComposedModifierKt.materializeModifier. */
    public static Modifier rememberWithDefault(Composer composer, Modifier modifier) {
        return ComposedModifierKt.materializeModifier(composer, modifier);
    }

    /** ComposedModifierKt.materializeModifier. */
    public static Modifier materialize(Composer composer, Modifier modifier) {
        return ComposedModifierKt.materializeModifier(composer, modifier);
    }

    /** ComposedModifierKt.materializeModifier. */
    public static Modifier R(Composer composer, Modifier modifier) {
        return ComposedModifierKt.materializeModifier(composer, modifier);
    }

    /** ComposedModifierKt.materializeModifier. */
    public static Modifier rememberModifier(Composer composer, Modifier modifier) {
        return ComposedModifierKt.materializeModifier(composer, modifier);
    }

    /** ComposedModifierKt.materializeModifier. */
    public static Modifier resolveModifier(Composer composer, Modifier modifier) {
        return ComposedModifierKt.materializeModifier(composer, modifier);
    }

    /** ComposedModifierKt.materializeModifier. */
    public static Modifier composeModifier(Composer composer, Modifier modifier) {
        return ComposedModifierKt.materializeModifier(composer, modifier);
    }

    /** ComposedModifierKt.materializeModifier. */
    public static Modifier applyCompositionModifier(Composer composer, Modifier modifier) {
        return ComposedModifierKt.materializeModifier(composer, modifier);
    }

    /**
     * The exercise options' screen (ScreenComposables.ExerciseScreen; its restart block is
     * ParameterizedComposable): in the screen scaffold under the toolbar, the options the builder
     * registers in a scrolling list (sm2.h) as wide as the width given (NaN: the whole width), and
     * under it, always in view, the options' next step: the options are written into the drill (as
     * going back writes them), the drill is saved where it was edited, then played, or its program's
     * editor shown (ReportCoroutine 1). While it is the current screen, back goes to the step before
     * (the drill state's screen job). The two lengths are not read.
     */
    public static void optionsItem(String route, ClefAndKeyExerciseSettings settings, Length first, Length second, float width,
            boolean enabled, kotlin.jvm.functions.Function1 content, Composer composer, int changed) {
        composer = composer.startRestartGroup(-1151032996);
        CustomDrillChoosers.watchScreen(settings, composer);
        kotlin.jvm.functions.Function2<Composer, Integer, kotlin.Unit> body = (c, ch) -> {
            Modifier list = androidx.compose.foundation.layout.PaddingKt.padding(androidx.compose.foundation.layout.ColumnScopeInstance.INSTANCE.weight(
                    androidx.compose.foundation.layout.SizeKt.fillMaxWidth(Modifier.Companion, 1f), 1f, true), 16f, 0f);
            sm2.h(null, settings, list, null, width, enabled, content, c, 0);
            androidx.compose.ui.layout.LayoutKt.Layout((row, i) -> {
                BackgroundModifier.nextButton(0, null, () -> {
                    settings.validateAll();
                    settings.writeTo(settings.customDrill);
                    return kotlinx.coroutines.BuildersKt.launch(AppContainer.shared.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE,
                            kotlinx.coroutines.CoroutineStart.DEFAULT, new ReportCoroutine(settings, null, (byte) 1));
                }, row, 0, 2);
                return kotlin.Unit.INSTANCE;
            }, androidx.compose.foundation.layout.SizeKt.fillMaxWidth(Modifier.Companion, 1f),
                    androidx.compose.foundation.layout.RowKt.rowMeasurePolicy(androidx.compose.foundation.layout.Arrangement.End,
                            androidx.compose.ui.Alignment.CenterVertically, c, 0), c, 0, 0);
            return kotlin.Unit.INSTANCE;
        };
        kotlin.jvm.functions.Function2<Composer, Integer, kotlin.Unit> column = (c, ch) -> {
            androidx.compose.ui.layout.LayoutKt.Layout(body, androidx.compose.foundation.layout.SizeKt.fillMaxSize(Modifier.Companion, 1f),
                    androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(androidx.compose.foundation.layout.Arrangement.Top,
                            androidx.compose.ui.Alignment.CenterHorizontally, c, 0), c, 0, 0);
            return kotlin.Unit.INSTANCE;
        };
        ScreenComponents.screen(route, settings.mode, null, null, null, null, null, null, false, false, null, false, null, false, null,
                null, null, false, null, null, null, null, column, composer, 0, 0, 0, 0);
        androidx.compose.runtime.ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ParameterizedComposable(route, settings, first, second, width, enabled, content, changed));
        }
    }

    /**
     * A custom-drill editor screen (the clef chooser): its content in the screen scaffold
     * (ScreenComponents.screen), no title or subtitle of its own; the view model and the other
     * arguments are not drawn.
     */
    public static void showScreen(String route, Object screen, Object viewModel, Object arg3, Object arg4, float arg5,
            androidx.compose.runtime.internal.ComposableLambda content, androidx.compose.runtime.Composer composer, int changed) {
        ScreenComponents.screen(route, (ChooserType) screen, null, null, null, null, null, null, false, false, null, false, null, false, null,
                null, null, false, null, null, null, null, content, composer, changed & 14, 0, 0, 0);
    }
}

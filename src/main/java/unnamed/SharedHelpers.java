package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import kotlin.jvm.internal.Intrinsics;

/**
 * R8-merged static bag: one class holding static members of several libraries. The members
 * here are the Kotlin runtime's (Intrinsics, a data class's hashCode step) and Compose UI's
 * (materializeModifier), handing on to them; other parts add their own members (the screen
 * scaffold).
 */
public final class SharedHelpers {

    public static void throwUninitialized(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    private SharedHelpers() {
    }

    /** ComposedModifierKt.materializeModifier. */
    public static Modifier materializeModifier(Composer composer, Modifier modifier) {
        return ComposedModifierKt.materializeModifier(composer, modifier);
    }

    /** A data class's hashCode step: (accumulated + the long's hash) * multiplier. */
    public static int accumulate(int accumulated, int multiplier, long value) {
        return (accumulated + Long.hashCode(value)) * multiplier;
    }

    /** The screen scaffold (ScreenScaffold.AppScreen). */
    public static void screenScaffold(String route, Object screen, String title, String subtitle, ColorPair color,
            Object headerImages, Object extra6, Object extra7, boolean extra8, boolean extra9, Object action,
            boolean extra11, Object statusBarStyle, boolean extra13, String scoreText, Integer scoreIcon,
            kotlin.jvm.functions.Function0 scoreAction, boolean extra17, Object extra18, Object extra19, Boolean showAdd,
            kotlin.jvm.functions.Function1 onAdd, androidx.compose.runtime.internal.ComposableLambda content,
            androidx.compose.runtime.Composer composer, int changed, int changed1, int changed2, int defaults) {
        ScreenScaffold.AppScreen(route, screen, title, subtitle, color, headerImages, extra6, extra7, extra8, extra9, action,
                extra11, statusBarStyle, extra13, scoreText, scoreIcon, scoreAction, extra17, extra18, extra19, showAdd, onAdd,
                content, composer, changed, changed1, changed2, defaults);
    }
}

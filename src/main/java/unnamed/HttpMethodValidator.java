package unnamed;

import androidx.compose.material3.tokens.ColorSchemeKeyTokens;
import androidx.compose.runtime.saveable.Saver;
import androidx.compose.runtime.saveable.SaverKt;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

/**
 * R8-merged static bag: one class holding static members of several libraries. The members here
 * hand on to the Kotlin runtime (kotlin.Result's throwOnFailure, String.equals(ignoreCase)).
 * Other parts add their own members (material3's date-picker colour tokens, a Saver, a flow
 * layout).
 */
public final class HttpMethodValidator {
    private HttpMethodValidator() {
    }

    /** kotlin.Result.throwOnFailure: a resumed state machine rethrows the failure it was given. */
    public static void throwOnFailure(Object result) {
        ResultKt.throwOnFailure(result);
    }

    /** Compose's Saver(save, restore) (the date picker state's). */
    public static Saver saverOf(Function2 save, Function1 restore) {
        return SaverKt.Saver(save, restore);
    }

    // Material 3's date picker colour roles (DatePickerModalTokens), as WheelButtonLambda reads them.
    public static final ColorSchemeKeyTokens CONTAINER = ColorSchemeKeyTokens.SurfaceContainerHigh;
    public static final ColorSchemeKeyTokens TITLE = ColorSchemeKeyTokens.OnSurfaceVariant;
    public static final ColorSchemeKeyTokens HEADLINE = ColorSchemeKeyTokens.OnSurfaceVariant;
    public static final ColorSchemeKeyTokens WEEKDAY = ColorSchemeKeyTokens.OnSurface;
    public static final ColorSchemeKeyTokens SUBHEAD = ColorSchemeKeyTokens.OnSurfaceVariant;
    public static final ColorSchemeKeyTokens YEAR = ColorSchemeKeyTokens.OnSurfaceVariant;
    public static final ColorSchemeKeyTokens CURRENT_DATE = ColorSchemeKeyTokens.Primary;
    public static final ColorSchemeKeyTokens SELECTED_YEAR = ColorSchemeKeyTokens.OnPrimary;
    public static final ColorSchemeKeyTokens SELECTED_YEAR_CONTAINER = ColorSchemeKeyTokens.Primary;
    public static final ColorSchemeKeyTokens DAY = ColorSchemeKeyTokens.OnSurface;
    public static final ColorSchemeKeyTokens SELECTED_DAY = ColorSchemeKeyTokens.OnPrimary;
    public static final ColorSchemeKeyTokens SELECTED_DAY_CONTAINER = ColorSchemeKeyTokens.Primary;
    public static final ColorSchemeKeyTokens TODAY_BORDER = ColorSchemeKeyTokens.Primary;
    public static final ColorSchemeKeyTokens RANGE_CONTENT = ColorSchemeKeyTokens.OnSecondaryContainer;
    public static final ColorSchemeKeyTokens RANGE_CONTAINER = ColorSchemeKeyTokens.SecondaryContainer;

    /** StringsKt.equals(a, b, ignoreCase = true). */
    public static boolean equalsIgnoreCase(String first, String second) {
        return StringsKt.equals(first, second, true);
    }
}

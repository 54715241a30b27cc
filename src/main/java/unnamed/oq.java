package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.EffectsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;

/**
 * The Compose runtime members of this merged helper class: f = LaunchedEffect(key, block),
 * c = DisposableEffect(key, effect).
 */
public final class oq {

    public static void f(Object block, Composer composer, Object key) {
        EffectsKt.LaunchedEffect(key, (Function2) block, composer, 0);
    }

    public static void c(Object key, Object effect, Composer composer) {
        EffectsKt.DisposableEffect(key, (Function1) effect, composer, 0);
    }

    /** SideEffect(effect) (TensorUtils.rememberEntryState). */
    public static void l(Function0 effect, Composer composer) {
        EffectsKt.SideEffect(effect, composer, 0);
    }

    /**
     * A date pattern of a locale as the date picker's input format: each of days, months and years
     * written out in full (dd, MM, yyyy), other letters dropped, the first of '/', '-', '.' the
     * delimiter ('/' when there is none).
     */
    public static m71 K(String localePattern) {
        StringBuilder pattern = new StringBuilder();
        char delimiter = 0;
        char last = 0;
        for (int i = 0; i < localePattern.length(); i++) {
            char c = localePattern.charAt(i);
            if (c == 'd' || c == 'M' || c == 'y') {
                if (c != last) {
                    if (last != 0 && pattern.length() > 0 && "dMy".indexOf(pattern.charAt(pattern.length() - 1)) >= 0) {
                        if (delimiter == 0) {
                            delimiter = '/';
                        }
                        pattern.append(delimiter);
                    }
                    pattern.append(c == 'd' ? "dd" : c == 'M' ? "MM" : "yyyy");
                }
                last = c;
            } else if ((c == '/' || c == '-' || c == '.') && last != 0) {
                if (delimiter == 0) {
                    delimiter = c;
                }
                if ("dMy".indexOf(pattern.charAt(pattern.length() - 1)) >= 0) {
                    pattern.append(delimiter);
                }
                last = 0;
            }
        }
        if (pattern.length() > 0 && "dMy".indexOf(pattern.charAt(pattern.length() - 1)) < 0) {
            pattern.setLength(pattern.length() - 1);
        }
        return new m71(pattern.toString(), delimiter == 0 ? '/' : delimiter);
    }
}

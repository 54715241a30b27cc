package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;

/**
 * R8-merged static members, as the key signature wizard calls them: text, the wizard's text at a
 * size (dp, as the SizeResolver gives it) in a colour pair (the dark one under the dark theme),
 * with markup read as the app reads it (AppHelper.formatMarkup) when markup is set. Bit i of
 * defaults set: the i-th argument left out (modifier 1, the fifth argument 4, markup 5).
 */
public final class StyleRenderer2 {
    private StyleRenderer2() {
    }

    public static void text(String text, Modifier modifier, ColorPair color, float fontSize, Object unused, boolean markup,
            Composer composer, int changed, int defaults) {
        boolean dark = (Boolean) composer.consume(ThemeLocals.LocalIsDarkTheme);
        TextStyle style = new TextStyle(color.forTheme(dark), 0L, null, 0L, 0L, 0, 0, 0L, null, 493702);
        Modifier actual = (defaults & 2) != 0 || modifier == null ? Modifier.Companion : modifier;
        if ((defaults & 0x20) == 0 && markup) {
            CrashReporter.AnnotatedText(AppHelper.formatMarkup(text, true), fontSize, actual, null, style, 0, true, 0, 0,
                    null, null, composer, 0, 0x1E8);
        } else {
            CrashReporter.Text(text, fontSize, actual, null, style, 0, true, 0, 0, composer, 0, 0x1E8);
        }
    }
}

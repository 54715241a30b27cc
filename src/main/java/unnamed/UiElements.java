package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;

/**
 * R8-merged class: only its text members are here; they hand on to CrashReporter.Text, the app's
 * text (see docs/names.md). Other parts add their own members.
 */
public final class UiElements {
    /**
     * STAND-IN: the root box's modifier wrapper (ComposeLambda 0, the root content nothing in the
     * code makes): the modifier as is.
     */
    public static Modifier wrap(Modifier modifier) {
        return modifier;
    }

    private UiElements() {
    }

    public static void text(String text, float fontSize, Modifier modifier, FontWeight fontWeight, TextStyle style,
            int overflow, boolean softWrap, int maxLines, int minLines, Composer composer, int changed, int defaults) {
        CrashReporter.Text(text, fontSize, modifier, fontWeight, style, overflow, softWrap, maxLines, minLines, composer,
                changed, defaults);
    }
}

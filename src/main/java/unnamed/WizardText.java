package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;

/**
 * The wizard pages' paragraph as AppUiUtils' drill-wizard instructions name it: the text in the
 * given size (the window's lesson text size), as StyleRenderer2.text (AppUtil's AlignedText and
 * UiUtils' key signature labels) draws it.
 */
public final class WizardText {
    private WizardText() {
    }

    public static void paragraph(String text, Modifier modifier, ColorPair color, float fontSize, TextStyle style,
            boolean bold, Composer composer, int changed, int defaults) {
        StyleRenderer2.text(text, modifier, color, fontSize, style, bold, composer, changed, defaults);
    }
}

package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

/** Holder: the wizard's text (StyleRenderer2.text) under the name AppUtil's wizard pages call it by. */
public final class AlignedText {
    private AlignedText() {
    }

    public static void show(String text, Modifier modifier, ColorPair color, float fontSize, Object unused, boolean markup,
            Composer composer, int changed, int defaults) {
        StyleRenderer2.text(text, modifier, color, fontSize, unused, markup, composer, changed, defaults);
    }
}

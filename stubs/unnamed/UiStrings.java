package unnamed;

import androidx.compose.foundation.text.BasicTextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

/**
 * STAND-IN: the bag member that shows a button-style label (ComposeLambdaBody kind 4, which no file
 * builds): the text, as plain text.
 */
public final class UiStrings {
    private UiStrings() {
    }

    public static void renderButtonLabel(String text, Modifier modifier, Composer composer, int changed) {
        BasicTextKt.BasicText(text, modifier, null, 0, true, 0, 0, composer, 0, modifier == null ? 0x7f : 0x7e);
    }
}

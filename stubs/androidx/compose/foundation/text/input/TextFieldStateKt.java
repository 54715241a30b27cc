// Stand-in for Compose Foundation's androidx.compose.foundation.text.input.TextFieldStateKt (Compose
// UI cannot be had here; see README "Stand-ins"): rememberTextFieldState, in the shape the compiler
// lowers it to.
package androidx.compose.foundation.text.input;

import androidx.compose.runtime.Composer;

public final class TextFieldStateKt {
    private TextFieldStateKt() {
    }

    /**
     * A text field state kept across compositions. Bit 0 of defaults set: initialText left out
     * (""); bit 1: initialSelection left out (the cursor at the end).
     */
    public static TextFieldState rememberTextFieldState(String initialText, long initialSelection, Composer composer,
            int changed, int defaults) {
        String text = (defaults & 1) != 0 || initialText == null ? "" : initialText;
        long selection = (defaults & 2) != 0 ? TextFieldCharSequence.endOf(text) : initialSelection;
        Object remembered = composer.rememberedValue();
        if (remembered == Composer.Companion.getEmpty()) {
            remembered = new TextFieldState(text, selection);
            composer.updateRememberedValue(remembered);
        }
        return (TextFieldState) remembered;
    }
}

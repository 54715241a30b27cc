package unnamed;

import androidx.compose.ui.text.AnnotatedString;

/**
 * STAND-IN: a legacy text field's value (ComposeLambdaBody's default kind, the cursor, which no file
 * builds): a, the text; b, the selection (a packed TextRange).
 */
public final class y85 {
    public final AnnotatedString a;
    public final long b;

    public y85(AnnotatedString a, long b) {
        this.a = a;
        this.b = b;
    }

    /**
     * The value with its arguments defaulted as the mask says (CompositionLocalDefaults kind 9: mask
     * 7, all of them): no text, the selection at 0.
     */
    public y85(int mask, long selection, Object composition) {
        this(new AnnotatedString(""), selection);
    }
}

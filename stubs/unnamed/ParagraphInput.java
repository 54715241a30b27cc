package unnamed;

/** STAND-IN: Compose text's layout input (TextLayoutInput) as AppUtil.horizontalPositionAt reads it: the text. */
public class ParagraphInput {
    public final androidx.compose.ui.text.AnnotatedString annotatedText;

    public ParagraphInput(androidx.compose.ui.text.AnnotatedString annotatedText) {
        this.annotatedText = annotatedText;
    }
}

package unnamed;

import androidx.compose.ui.text.AnnotatedString;

/**
 * STAND-IN for Compose Foundation's text-link styling scope (PathLambda kind 27): the text given
 * to it and the text with the links' current styles it gives back.
 */
public final class AnnotatedHolder {
    public final AnnotatedString text;
    public AnnotatedString annotated;

    public AnnotatedHolder(AnnotatedString text) {
        this.text = text;
        this.annotated = text;
    }
}

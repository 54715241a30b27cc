// Stand-in for Compose Foundation's text provider lambda (see README "Stand-ins"): the text.
package unnamed;

import androidx.compose.ui.text.AnnotatedString;

import kotlin.jvm.functions.Function0;

public final class TextProvider implements Function0<AnnotatedString> {
    public final AnnotatedString text;
    public final byte kind;

    public TextProvider(AnnotatedString text, byte kind) {
        this.text = text;
        this.kind = kind;
    }

    @Override
    public AnnotatedString invoke() {
        return this.text;
    }
}

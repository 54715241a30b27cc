// Stand-in for Compose Foundation's linked text provider (see README "Stand-ins"): the text with
// its links styled; the stand-in's texts have no link styles of their own, so the text as it is.
package unnamed;

import androidx.compose.ui.text.AnnotatedString;

import kotlin.jvm.functions.Function0;

public final class LinkTextProvider implements Function0<AnnotatedString> {
    public final LinkScope linkScope;
    public final AnnotatedString text;
    public final byte kind;

    public LinkTextProvider(LinkScope linkScope, AnnotatedString text, byte kind) {
        this.linkScope = linkScope;
        this.text = text;
        this.kind = kind;
    }

    @Override
    public AnnotatedString invoke() {
        return this.text;
    }
}

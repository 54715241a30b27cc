package unnamed;

import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.SpanStyle;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref.BooleanRef;

/**
 * STAND-IN for Compose Foundation's restyling of a link's range (PathLambda kind 27, which the
 * decompiled code names Observer): the link's own range gets the merged style, once (matched
 * notes that it was found); every other range is kept.
 */
public final class LinkRangeStyler implements Function1 {
    public final BooleanRef matched;
    public final AnnotatedString.Range link;
    public final SpanStyle style;
    public final byte kind;

    public LinkRangeStyler(BooleanRef matched, AnnotatedString.Range link, SpanStyle style, byte kind) {
        this.matched = matched;
        this.link = link;
        this.style = style;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        AnnotatedString.Range range = (AnnotatedString.Range) value;
        if (this.matched.element || this.style == null || range.start != this.link.start || range.end != this.link.end
                || !GraphRequestUtils.objectsEqual(range.item, this.link.item)) {
            return range;
        }
        this.matched.element = true;
        return new AnnotatedString.Range(range.start, range.end, this.style, range.tag);
    }
}

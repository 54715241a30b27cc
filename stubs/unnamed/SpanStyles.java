package unnamed;

import androidx.compose.ui.text.SpanStyle;

/**
 * STAND-IN for Compose text's link styles (PathLambda kind 27): the style always applied, and the
 * ones added while the link is focused (paragraph), hovered (character) and pressed (spanStyle).
 */
public final class SpanStyles {
    public final SpanStyle base;
    public final SpanStyle paragraph;
    public final SpanStyle character;
    public final SpanStyle spanStyle;

    public SpanStyles(SpanStyle base, SpanStyle paragraph, SpanStyle character, SpanStyle spanStyle) {
        this.base = base;
        this.paragraph = paragraph;
        this.character = character;
        this.spanStyle = spanStyle;
    }
}

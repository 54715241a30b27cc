// Stand-in for Compose Foundation's
// androidx.compose.foundation.text.modifiers.TextStringSimpleElement (Compose UI cannot be had here;
// see README "Stand-ins"): the modifier element BasicText puts on its layout node for a string.
package androidx.compose.foundation.text.modifiers;

import androidx.compose.ui.node.ModifierNodeElement;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontFamily;
import java.util.Objects;

/**
 * Modifier element that carries a plain string with its style and line options to a
 * TextStringSimpleNode, through create and update. Unlike Compose's element, it keeps no colour
 * producer, so colour plays no part in equals or hashCode.
 */
public final class TextStringSimpleElement extends ModifierNodeElement<TextStringSimpleNode> {
    private final String text;
    private final TextStyle style;
    private final FontFamily.Resolver fontFamilyResolver;
    private final int overflow;
    private final boolean softWrap;
    private final int maxLines;
    private final int minLines;

    public TextStringSimpleElement(String text, TextStyle style, FontFamily.Resolver fontFamilyResolver, int overflow,
            boolean softWrap, int maxLines, int minLines) {
        this.text = text;
        this.style = style;
        this.fontFamilyResolver = fontFamilyResolver;
        this.overflow = overflow;
        this.softWrap = softWrap;
        this.maxLines = maxLines;
        this.minLines = minLines;
    }

    @Override
    public TextStringSimpleNode create() {
        return new TextStringSimpleNode(this.text, this.style, this.fontFamilyResolver, this.overflow, this.softWrap,
                this.maxLines, this.minLines);
    }

    @Override
    public void update(TextStringSimpleNode node) {
        node.update(this.text, this.style, this.fontFamilyResolver, this.overflow, this.softWrap, this.maxLines,
                this.minLines);
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof TextStringSimpleElement)) {
            return false;
        }
        TextStringSimpleElement e = (TextStringSimpleElement) other;
        return e.text.equals(this.text) && e.style.equals(this.style) && e.fontFamilyResolver == this.fontFamilyResolver
                && e.overflow == this.overflow && e.softWrap == this.softWrap && e.maxLines == this.maxLines
                && e.minLines == this.minLines;
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.text, this.style, this.fontFamilyResolver, this.overflow, this.softWrap, this.maxLines,
                this.minLines);
    }
}

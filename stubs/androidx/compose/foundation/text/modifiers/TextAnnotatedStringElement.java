// Stand-in for Compose Foundation's
// androidx.compose.foundation.text.modifiers.TextAnnotatedStringElement (Compose UI cannot be had
// here; see README "Stand-ins"): the modifier element BasicText puts on its layout node for an
// annotated string.
package androidx.compose.foundation.text.modifiers;

import androidx.compose.ui.node.ModifierNodeElement;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.TextLayoutResult;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontFamily;
import java.util.Objects;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Modifier element that carries an annotated string's text, style, font resolver, layout callback
 * and line options to a TextAnnotatedStringNode, making the node with create and passing new
 * values with update. The placeholders, layout options and text-update callback taken by the
 * longer constructor are dropped. Unlike Compose's element, hashCode leaves out onTextLayout,
 * though equals compares it by identity.
 */
public final class TextAnnotatedStringElement extends ModifierNodeElement<TextAnnotatedStringNode> {
    private final AnnotatedString text;
    private final TextStyle style;
    private final FontFamily.Resolver fontFamilyResolver;
    private final Function1<? super TextLayoutResult, Unit> onTextLayout;
    private final int overflow;
    private final boolean softWrap;
    private final int maxLines;
    private final int minLines;

    public TextAnnotatedStringElement(AnnotatedString text, TextStyle style, FontFamily.Resolver fontFamilyResolver,
            Function1<? super TextLayoutResult, Unit> onTextLayout, int overflow, boolean softWrap, int maxLines,
            int minLines) {
        this.text = text;
        this.style = style;
        this.fontFamilyResolver = fontFamilyResolver;
        this.onTextLayout = onTextLayout;
        this.overflow = overflow;
        this.softWrap = softWrap;
        this.maxLines = maxLines;
        this.minLines = minLines;
    }

    /**
     * The element in the shape the code makes it with its placeholders, their layout callback, the
     * layout options and the text update callback: the stand-in text lays out no placeholders, so
     * these are not kept.
     */
    public TextAnnotatedStringElement(AnnotatedString text, TextStyle style, FontFamily.Resolver fontFamilyResolver,
            Function1<? super TextLayoutResult, Unit> onTextLayout, int overflow, boolean softWrap, int maxLines,
            int minLines, java.util.List placeholders, Function1 onPlaceholderLayout, Object textLayoutOptions,
            Function1 onTextUpdate) {
        this(text, style, fontFamilyResolver, onTextLayout, overflow, softWrap, maxLines, minLines);
    }

    @Override
    public TextAnnotatedStringNode create() {
        return new TextAnnotatedStringNode(this.text, this.style, this.fontFamilyResolver, this.onTextLayout,
                this.overflow, this.softWrap, this.maxLines, this.minLines);
    }

    @Override
    public void update(TextAnnotatedStringNode node) {
        node.update(this.text, this.style, this.fontFamilyResolver, this.onTextLayout, this.overflow, this.softWrap,
                this.maxLines, this.minLines);
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof TextAnnotatedStringElement)) {
            return false;
        }
        TextAnnotatedStringElement e = (TextAnnotatedStringElement) other;
        return e.text.equals(this.text) && e.style.equals(this.style) && e.fontFamilyResolver == this.fontFamilyResolver
                && e.onTextLayout == this.onTextLayout && e.overflow == this.overflow && e.softWrap == this.softWrap
                && e.maxLines == this.maxLines && e.minLines == this.minLines;
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.text, this.style, this.fontFamilyResolver, this.overflow, this.softWrap, this.maxLines,
                this.minLines);
    }
}

// Stand-in for Compose Foundation's
// androidx.compose.foundation.text.modifiers.TextStringSimpleNode (Compose UI cannot be had here;
// see README "Stand-ins"): the text node of a plain string.
package androidx.compose.foundation.text.modifiers;

import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontFamily;

public final class TextStringSimpleNode extends TextAnnotatedStringNode {
    public TextStringSimpleNode(String text, TextStyle style, FontFamily.Resolver fontFamilyResolver, int overflow,
            boolean softWrap, int maxLines, int minLines) {
        super(new AnnotatedString(text), style, fontFamilyResolver, null, overflow, softWrap, maxLines, minLines);
    }

    public void update(String text, TextStyle style, FontFamily.Resolver fontFamilyResolver, int overflow,
            boolean softWrap, int maxLines, int minLines) {
        update(new AnnotatedString(text), style, fontFamilyResolver, null, overflow, softWrap, maxLines, minLines);
    }
}

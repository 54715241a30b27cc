// Stand-in for Compose Foundation's inline text content (see README "Stand-ins"): no placeholders
// and no inline children (the stand-in's texts carry none).
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.text.AnnotatedString;

import java.util.Collections;
import java.util.List;

import kotlin.Pair;

public final class InlineContentSupport {
    public static final Pair EMPTY_INLINE_CONTENT = new Pair(Collections.emptyList(), Collections.emptyList());

    private InlineContentSupport() {
    }

    /** Composes the inline children of the text: each is a (range, content) the caller found. */
    public static void inlineChildren(AnnotatedString text, List children, Composer composer, int changed) {
    }
}

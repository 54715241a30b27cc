// Stand-in for Compose Foundation's TextLinkScope (see README "Stand-ins"): the links of a text
// (the stand-in's text has no link annotations, so none are composed) and the text's last layout.
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.TextLayoutResult;

public final class LinkScope {
    public final AnnotatedString text;
    public final MutableState layoutResult = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.neverEqualPolicy());

    public LinkScope(AnnotatedString text) {
        this.text = text;
    }

    /** Composes the links' children: none here. */
    public void renderLinks(int changed, Composer composer) {
    }

    /** The range cut to the laid-out text; null when nothing of it is left. */
    public static AnnotatedString.Range clampRange(AnnotatedString.Range range, TextLayoutResult layout) {
        int length = layout.getText().text.length();
        int start = Math.min(range.start, length);
        int end = Math.min(range.end, length);
        return start >= end ? null : new AnnotatedString.Range(start, end, range.item, range.tag);
    }
}

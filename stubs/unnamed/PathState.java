package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.text.AnnotatedString;
import java.util.ArrayList;
import java.util.List;

/**
 * STAND-IN for Compose Foundation's text-link scope (PathLambda kind 28 and its default kind):
 * the text the links belong to, the state holding its latest layout, and the callbacks its
 * effects add while active.
 */
public final class PathState {
    public final AnnotatedString key;
    public final MutableState holder;
    public final List callbacks = new ArrayList();

    public PathState(AnnotatedString key, MutableState holder) {
        this.key = key;
        this.holder = holder;
    }

    /** The range clamped to the laid-out text, or null when nothing of it is left. */
    public static AnnotatedString.Range findRange(AnnotatedString.Range range, TextLayout layout) {
        int length = layout.input.text.length();
        int start = Math.min(range.start, length);
        int end = Math.min(range.end, length);
        if (start >= end) {
            return null;
        }
        return new AnnotatedString.Range(start, end, range.item, range.tag);
    }
}

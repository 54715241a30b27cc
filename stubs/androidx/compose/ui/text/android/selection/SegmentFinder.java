// Stand-in for Compose UI's androidx.compose.ui.text.android.selection.SegmentFinder (Compose
// cannot be had here; see README "Stand-ins"): the boundaries of a text's segments (graphemes,
// words), each search from an offset; -1 (BreakIterator.DONE) when there is none.
package androidx.compose.ui.text.android.selection;

public interface SegmentFinder {
    int previousStartBoundary(int offset);

    int previousEndBoundary(int offset);

    int nextStartBoundary(int offset);

    int nextEndBoundary(int offset);
}

// Stand-in for Compose UI's androidx.compose.ui.layout.Measured (Compose UI cannot be had here;
// see README "Stand-ins").
package androidx.compose.ui.layout;

/** A measured size and the alignment lines that came with it. */
public interface Measured {
    int getMeasuredWidth();

    int getMeasuredHeight();

    Object getParentData();

    /** The position of the line, or AlignmentLine.Unspecified. */
    int get(AlignmentLine alignmentLine);
}

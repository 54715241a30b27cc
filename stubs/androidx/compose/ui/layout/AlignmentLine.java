// Stand-in for Compose UI's androidx.compose.ui.layout.AlignmentLine (Compose UI cannot be had
// here; see README "Stand-ins").
package androidx.compose.ui.layout;

/** A line a layout reports to its parent, such as a text baseline. */
public abstract class AlignmentLine {
    /** The value a measurable reports for a line it does not have. */
    public static final int Unspecified = Integer.MIN_VALUE;
}

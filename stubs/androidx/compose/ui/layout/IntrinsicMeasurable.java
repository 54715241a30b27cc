// Stand-in for Compose UI's androidx.compose.ui.layout.IntrinsicMeasurable (Compose UI cannot be
// had here; see README "Stand-ins").
package androidx.compose.ui.layout;

/** A child's parent data and intrinsic sizes. */
public interface IntrinsicMeasurable {
    /** What the parent-data modifiers of the child's chain left for its parent's policy. */
    Object getParentData();

    int minIntrinsicWidth(int height);

    int maxIntrinsicWidth(int height);

    int minIntrinsicHeight(int width);

    int maxIntrinsicHeight(int width);
}

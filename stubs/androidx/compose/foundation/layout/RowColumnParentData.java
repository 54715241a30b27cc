// Stand-in for Compose Foundation's androidx.compose.foundation.layout.RowColumnParentData
// (Compose UI cannot be had here; see README "Stand-ins").
package androidx.compose.foundation.layout;

/** What a child of a Row or Column asks of it: a weight, and an own cross-axis alignment. */
public final class RowColumnParentData {
    public float weight;
    public boolean fill = true;
    /** An Alignment.Vertical in a Row, an Alignment.Horizontal in a Column; null for the parent's. */
    public Object crossAxisAlignment;
}

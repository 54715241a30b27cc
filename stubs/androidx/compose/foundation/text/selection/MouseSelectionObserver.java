// Stand-in for Compose foundation's androidx.compose.foundation.text.selection.MouseSelectionObserver
// (Compose foundation cannot be had here; see README "Stand-ins"): what a mouse gesture on selectable
// text tells its selection. Positions are packed Offsets; each call answers whether it was taken.
package androidx.compose.foundation.text.selection;

public interface MouseSelectionObserver {
    /** A shift-click: the selection is extended to the position. */
    boolean onExtend(long downPosition);

    /** A drag after onExtend. */
    boolean onExtendDrag(long dragPosition);

    /** A press starting a selection; clickCount 2 or more selects by the adjustment. */
    boolean onStart(long downPosition, SelectionAdjustment adjustment, int clickCount);

    boolean onDrag(long dragPosition, SelectionAdjustment adjustment);

    void onDragDone();
}

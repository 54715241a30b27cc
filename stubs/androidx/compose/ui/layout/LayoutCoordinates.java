// Stand-in for Compose UI's androidx.compose.ui.layout.LayoutCoordinates (Compose UI cannot be had
// here; see README "Stand-ins"). Offsets are packed Offset longs, sizes packed IntSize longs.
package androidx.compose.ui.layout;

public interface LayoutCoordinates {
    /** The measured size (a packed IntSize). */
    long getSize();

    boolean isAttached();

    /** The coordinates this one is placed in: the next outer modifier, or the parent layout. */
    LayoutCoordinates getParentCoordinates();

    /** The coordinates of the parent layout node. */
    LayoutCoordinates getParentLayoutCoordinates();

    /** A local position converted to the root's coordinates. */
    long localToRoot(long relativeToLocal);

    /** A local position converted to the window's coordinates. */
    long localToWindow(long relativeToLocal);

    /** A position in the window converted to local coordinates. */
    long windowToLocal(long relativeToWindow);

    /** A position local to sourceCoordinates converted to these coordinates. */
    long localPositionOf(LayoutCoordinates sourceCoordinates, long relativeToSource);
}
